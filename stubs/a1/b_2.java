// Stand-in for the Application base under its minified name: hands on to android.app.Application.
package a1;

import android.app.Application;

public class b_2 extends Application {
}
