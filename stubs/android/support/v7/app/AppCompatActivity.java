// Stand-in for the support library's AppCompatActivity (com.android.support:appcompat-v7 24.2.0),
// which the served uCrop 2.2.0 builds its crop screen on. That library is served, but its res clash
// with AndroidX appcompat's in one aapt 1 run (attrs of other formats), and without them its classes
// miss resources (abc_text_select_handle_left_mtrl_alpha). This lets uCrop name its screen in the
// intent (UCrop.start); the screen itself doesn't run here.
package android.support.v7.app;

/** The support library's activity base, here the AndroidX one. */
public class AppCompatActivity extends androidx.appcompat.app.AppCompatActivity {
}
