/*
 * Shows the page at MyApp.Video_url in a WebView and closes the hosting MainActivity_video when
 * the user leaves. onViewCreated enables JavaScript, keeps link navigation inside the view and
 * loads the page. The hardware Back key first steps back through the page history. With no history
 * left it, like the on-screen back image, destroys the WebView, clears the field and finishes the
 * activity. onDestroyView destroys the WebView unless one of those paths already did.
 */
package hosy.learnMath;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class Video_fraq extends Fragment {

    WebView webview1 = null;

    public static Video_fraq newInstance(String param1, String param2) {
        return new Video_fraq();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.video_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final ImageView backbtn = view.findViewById(R.id.img_back);

        webview1 = view.findViewById(R.id.webview1);
        WebSettings webSettings = webview1.getSettings();
        // JavaScript is enabled for the loaded page.
        webSettings.setJavaScriptEnabled(true);
        // Returning false lets the WebView load every link itself instead of handing it to another
        // app.
        webview1.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        webview1.setOnKeyListener(new View.OnKeyListener() {
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        // Only the key-down of Back is consumed; other keys and the key-up go on
                        // to default handling.
                        if (event.getAction() == KeyEvent.ACTION_DOWN) {
                            if (keyCode == KeyEvent.KEYCODE_BACK) {

                                if (webview1.canGoBack()) {
                                    webview1.goBack();
                                } else {
                                    if (webview1 != null) {
                                        webview1.destroy();
                                    }
                                    // Nulling the field after destroy keeps onDestroyView from
                                    // destroying it a second time.
                                    if (webview1 != null) {
                                        webview1 = null;
                                    }
                                    ((MainActivity_video) view.getContext()).finish();
                                }
                                return true;
                            }

                        }
                        return false;
                    }
                });
        webview1.loadUrl(MyApp.Video_url);


        // Same exit as Back with no history left; any exception is ignored.
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (webview1 != null) {
                        webview1.destroy();
                    }
                    if (webview1 != null) {
                        webview1 = null;
                    }
                    ((MainActivity_video) view.getContext()).finish();

                } catch (Exception ignored) {
                }
            }
        });

    }

    @Override
    public void onDestroyView() {
        // Skipped when a back path has already destroyed and cleared the WebView.
        if (webview1 != null) {
            webview1.destroy();
        }
        if (webview1 != null) {
            webview1 = null;
        }
        super.onDestroyView();
    }
}
