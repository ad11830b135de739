// Stand-in for Firebase Database's parsed URL (not served here): a repo info, b path.
package m6;

public final class e_2 {
    public final j6.RepoInfo a;
    public final j6.i_2 b;

    public e_2(j6.RepoInfo a, j6.i_2 b) {
        this.a = a;
        this.b = b;
    }
}
