/*
 * The start: launches the app under Robolectric as Android would (App first, then the launcher
 * activity) against the stand-in Backendless server, waits until the list shows, prints each row
 * and saves a picture of the screen as target/start.png. Run by `mvn -q test -Dtest=Start`.
 */
package standin;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;

import com.galsanex.dailyweightlosstips.best.R;
import com.galsanex.dailyweightlosstips.best.ui.activity.MainActivity;
import com.galsanex.dailyweightlosstips.best.ui.adapter.PublicationAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        System.out.println("Backendless stand-in at " + Host.server().getUrl());
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final ListView list = (ListView) activity.findViewById(R.id.listView);
        Host.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                if (!Host.listShown(activity)) {
                    return false;
                }
                for (int i = 0; i < list.getChildCount(); i++) {
                    if (((PublicationAdapter.ViewHolder) list.getChildAt(i).getTag()).ivIcon.getDrawable() == null) {
                        return false;
                    }
                }
                return true;
            }
        });
        for (int i = 0; i < list.getChildCount(); i++) {
            PublicationAdapter.ViewHolder row = (PublicationAdapter.ViewHolder) list.getChildAt(i).getTag();
            System.out.println(row.tvName.getText() + " | " + row.tvPublicationDate.getText() + " | " + row.btnDownload.getText());
        }
        View screen = activity.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        try (OutputStream out = new FileOutputStream("target/start.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved as target/start.png");
    }
}
