// Stand-in for AndroidX AppCompat's activity, which Cordova's getActivity() returns.
package androidx.appcompat.app;

/**
 * Extends Activity directly, unlike AndroidX, which extends FragmentActivity.
 */
public class AppCompatActivity extends android.app.Activity {
}
