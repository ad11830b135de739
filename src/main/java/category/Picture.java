/*
 * A database record mapped through Picture.class; url is what Glide loads.
 */
package category;

/**
 * A picture stored under a category's path in the database.
 */
public final class Picture {
    public String url;
}
