// Stand-in for the support library's AppCompatActivity (com.android.support:appcompat-v7, not served),
// which the served uCrop 2.2.0 builds its crop screen on. It lets uCrop name that screen in its
// intent (UCrop.start); the screen itself needs the rest of the support library and doesn't run.
package android.support.v7.app;

/** The support library's activity base, here the AndroidX one. */
public class AppCompatActivity extends androidx.appcompat.app.AppCompatActivity {
}
