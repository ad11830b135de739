// Stand-in for Firebase's DatabaseException (firebase-database, not served here).
package e6;

public class d_2 extends RuntimeException {
    public d_2(String message) {
        super(message);
    }
}
