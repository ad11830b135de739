// Stand-in for Firebase's DatabaseReference (firebase-database, not served here): the Query of a whole node.
package e6;

import com.google.firebase.database.Query;

public class e_2 extends Query {
    public e_2(j6.w_2 repo, j6.i_2 path) {
        super(repo, path, null, 0);
    }
}
