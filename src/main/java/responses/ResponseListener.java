package responses;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.wellalia.cutebabypic.babystickers.activities.MainActivity;
import com.wellalia.cutebabypic.babystickers.activities.MainActivityCallback;
import com.wellalia.cutebabypic.babystickers.mytemplates.MyTemplate;

import java.util.ArrayList;

import app.ui.FrameAdapter;

/**
 * Listener of content server answers. Type 18: the home screen's featured collages fill its
 * collage list. Bad JSON is ignored and leaves the list empty.
 */
public final class ResponseListener implements Response.Listener<String> {
    public final Object target;
    public final int type;

    public ResponseListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onResponse(String json) {
        switch (type) {
            case 18: {
                MainActivity activity = (MainActivity) target;
                try {
                    activity.collageDataList = (ArrayList) new Gson().fromJson(json, MyTemplate.class).getData();
                    // Mode 2 shows at most six collage cards; a tap opens the picked collage.
                    FrameAdapter adapter = new FrameAdapter(2);
                    adapter.iconProvider = activity;
                    adapter.items = activity.collageDataList;
                    adapter.callback = new MainActivityCallback(activity);
                    activity.collageList.setAdapter(adapter);
                } catch (Exception e) {
                    e.getMessage();
                }
                return;
            }
            default:
                return;
        }
    }
}
