package app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.turbo.dovevpn.R;

import core.shared.data.AppCache;
import app.dialog.PromoDialog;
import app.dialog.RatingDialog;

import app.model.UpdateInfo;

public class AppUtils
{

    public static void shareApp(Context context)
    {
        shareText(context, context.getString(R.string.app_name), String.format(context.getString(R.string.share_text), getStoreUrl()));
    }

    public static void openStore(Context context, String url)
    {
        String applicationId = "com.turbo.dovevpn";
        openLink(context, applicationId, url);
    }

    public static void openLink(Context context, String applicationId, String url)
    {
        if(!TextUtils.isEmpty(url)) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } else {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + applicationId)));
        }
    }

    public static void showRatingDialog(Context context, RatingDialog.RatingListener listener)
    {
        if(!canShowPrompt()) {
            return;
        }
        RatingDialog ratingDialog = new RatingDialog(context, listener);
        ratingDialog.show();
    }

    public static void showPromoDialog(Context context, UpdateInfo adsInfo)
    {
        if(context == null) {
            return;
        }

        PromoDialog promoDialog = new PromoDialog(context, adsInfo);
        promoDialog.show();
    }

    public static boolean canShowPrompt()
    {
        int count = AppCache.getServerList().getCount();

        if(count == 0)
            return (false);

        if(AppCache.isPremium())
            return (false);

        return (AppCache.getServerIdAt(count - 1) == count - 1);
    }

    public static String getStoreUrl()
    {
        return "https://play.google.com/store/apps/details?id=com.turbo.dovevpn";
    }

    public static void shareText(Context context, String subject, String content)
    {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, content);
        context.startActivity(intent);
    }

}
