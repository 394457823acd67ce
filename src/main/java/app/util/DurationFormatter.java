package app.util;

import java.util.Locale;

public class DurationFormatter {
    
    long totalSeconds = 0L;

    public DurationFormatter(long time)
    {
        this.totalSeconds = time;
    }

    public String formatDuration()
    {

        int hr = (int) totalSeconds / 3600;
        int rem = (int) totalSeconds - hr * 3600;
        int mn = rem / 60;
        int sec = rem - mn * 60;

        String strSec = String.format(Locale.ENGLISH, "%02d:%02d",mn, sec);

        if(hr > 0) {
            strSec = String.format(Locale.ENGLISH, "%02d:", hr) + strSec;
        }

        return (strSec);
    }
}
