// Stand-in for FirebaseDatabase (firebase-database, not served here): a: repo info, b: config (the app), c: repo, made on first use.
package e6;

public final class h_2 {
    public final j6.RepoInfo a;
    public final v5.d_2 b;
    public j6.w_2 c;

    h_2(j6.RepoInfo info, v5.d_2 app) {
        this.a = info;
        this.b = app;
    }
}
