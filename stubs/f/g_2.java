// Stand-in for the activity base under its minified name: an AppCompatActivity injected by dagger-android.
package f;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import dagger.android.AndroidInjection;

public class g_2 extends AppCompatActivity {
    public g_2() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection first, so viewModelFactory is set before the subclass reads it.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }
}
