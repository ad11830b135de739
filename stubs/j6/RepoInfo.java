// Stand-in for Firebase Database's RepoInfo (not served here): scheme and host (with port) of a database.
package j6;

public final class RepoInfo {
    public final String scheme;
    public final String host;

    public RepoInfo(String scheme, String host) {
        this.scheme = scheme;
        this.host = host;
    }

    /** The database's base URL. */
    @Override
    public String toString() {
        return scheme + "://" + host;
    }
}
