// Stand-in for AndroidX NotificationCompat.Action (e.h.b.i_2): a notification button.
package e.h.b;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.drawable.Icon;

public class i_2 {
    private final int icon;
    private final CharSequence title;
    private final PendingIntent intent;

    public i_2(int icon, CharSequence title, PendingIntent intent) {
        this.icon = icon;
        this.title = k.b(title);
        this.intent = intent;
    }

    Notification.Action a(Context context) {
        Icon image = icon == 0 ? null : Icon.createWithResource(context, icon);
        return new Notification.Action.Builder(image, title, intent).build();
    }
}
