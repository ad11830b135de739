/*
 * Holds a title and a path; create fills both on the same instance and returns it, so it can be
 * chained after new Category().
 */
package category;

/**
 * One tab of the main screen: its title and the database path of its pictures.
 */
public final class Category {
    public String title;
    public String path;

    public Category create(String title, String path) {
        this.title = title;
        this.path = path;
        return this;
    }
}
