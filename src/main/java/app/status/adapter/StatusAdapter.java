/*
 * Fills a RecyclerView with status rows and native-ad rows, chosen per item by
 * StatusItem.getViewType. A status row shows the text and id and, when clicked, counts the click
 * through ClickCounter and opens TestingActivity with the text, the shared title and id lists and
 * the clicked id. On the fifth counted click a loaded interstitial is shown first, and its close
 * listener opens TestingActivity instead. State is shared through static fields: the context, the
 * counter, the interstitial and the last selected text and id, which the ad listener reads after
 * the click.
 */
package app.status.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.BadboyStatus.Activity.AllStatusActivity;
import com.example.BadboyStatus.Activity.TestingActivity;
import com.example.BadboyStatus.ad.TemplateStyle;
import com.example.BadboyStatus.ad.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.status.BedBoyStatus.R;

import app.status.core.data.ClickCounter;
import app.status.core.data.StatusItem;

import java.util.ArrayList;
import java.util.List;

public class StatusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Static so the static nested holders can reach it; each constructor call replaces it for
     * every adapter instance.
     */
    private static Context context;
    List<StatusItem> items;
    static ClickCounter clickCounter;
    /**
     * The last clicked text and id are static because onAdClosed runs after the click and has no
     * row of its own to read them from.
     */
    static String selectedMessage;
    public  static CharSequence selectedBannerId;
  /**
   * Replaced each time an ItemViewHolder is created, so clicks and isLoaded checks use the ad of
   * the most recently created holder.
   */
  public static InterstitialAd interstitialAd;
    /**
     * Names of the extras under which the intent to TestingActivity carries the text, the two
     * lists and the id.
     */
    private static final String KEY_MESSAGE = "message";
    private static final String imageList = "imagearray";
       /**
        * These hold the list objects that AllStatusActivity.titles and idStrings referred to when
        * this class was first initialized; a later reassignment of those fields is not seen here.
        */
       public static ArrayList<String> imageArray = AllStatusActivity.titles;
       public static ArrayList<String> idArray = AllStatusActivity.idStrings;
    private static final String idlist = "idarray";
    private static final String idpos = "position";

    /**
     * Copy of the stored count, used only inside the click handler.
     */
    int clickCount = 0;





    public StatusAdapter(Context context, List<StatusItem> items) {
        this.items = items;
        this.context = context;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // 1 gives an ItemViewHolder and 2 an AdViewHolder. Any other value makes onCreateViewHolder return null.
        return items.get(position).getViewType();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final StatusItem dataAdapterOBJ = items.get(holder.getAdapterPosition());
        // Only type 1 rows are bound here; an ad row gets its content when its holder is created.
        switch (holder.getItemViewType()) {

            case 1:
                final ItemViewHolder itemViewHolder = (ItemViewHolder) holder;


                Log.e("dataAdapterOBJ", "" + dataAdapterOBJ);
                Log.e("dataAdapterOBJ.ImageURL", "" + dataAdapterOBJ.getStatus());


                itemViewHolder.titleView.setText(String.valueOf(dataAdapterOBJ.getStatus()));
                itemViewHolder.idView.setText(String.valueOf(dataAdapterOBJ.getId()));
                // Made again on every bind of a status row and shared by all rows, so both the
                // click handler and onAdClosed use the most recent one.
                clickCounter=new ClickCounter(context);
                itemViewHolder.titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Read, increment, store, then read back: a stored 4 becomes 5 and takes
                        // the ad branch, after which it is reset to 0, so the next click stores 1
                        // and opens the activity directly.
                        clickCount = clickCounter.getCount();
                        clickCounter.setCount(++clickCount);


                        int counter = clickCounter.getCount();
                        Log.e("couter",""+counter);
                        // Taken from the row's views, so they hold what the row shows when it is
                        // clicked.
                        selectedMessage = String.valueOf(itemViewHolder.titleView.getText());
                        selectedBannerId=itemViewHolder.idView.getText();
                        Log.e("statussssss",""+selectedMessage);
                        Log.e("bannerid",""+selectedBannerId);

                        // Every fifth click shows the interstitial if it is loaded
                        if (counter == 5) {
                            // When the ad is shown, the activity is opened later by onAdClosed,
                            // not here.
                            if (interstitialAd.isLoaded()) {
                                interstitialAd.show();
                            } else {

                                Intent intent = new Intent(context, TestingActivity.class);
                                clickCounter.setFlag(1);
                                intent.putExtra(KEY_MESSAGE, selectedMessage);
                                intent.putStringArrayListExtra(imageList, imageArray);
                                intent.putStringArrayListExtra(idlist, idArray);
                                intent.putExtra(idpos, String.valueOf(selectedBannerId));
                                context.startActivity(intent);

                            }
                            // Reset whether or not the ad was shown, so the count starts again
                            // from zero.
                            clickCounter.setCount(0);
                        } else {
                            Intent intent = new Intent(context, TestingActivity.class);
                            clickCounter.setFlag(1);
                            intent.putExtra(KEY_MESSAGE, selectedMessage);
                            intent.putStringArrayListExtra(imageList, imageArray);
                            intent.putStringArrayListExtra(idlist, idArray);
                            intent.putExtra(idpos, selectedBannerId);
                            context.startActivity(intent);
                        }
                    }

                });


                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case 1:
                View view = layoutInflater.inflate(R.layout.item_dress, parent, false);
                holder = new ItemViewHolder(view);
                break;
            case 2:
                // An ad row starts its own native ad load in the AdViewHolder constructor, so each
                // ad holder created requests one ad.
                View viewAd = layoutInflater.inflate(R.layout.recy_ad_lyout, parent, false);
                holder = new AdViewHolder(viewAd);

                break;
        }


        return holder;


    }
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView idView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.VolleyImageView);
            idView=(TextView)itemView.findViewById(R.id.Vollyid);
            // Both ids come from string resources; MobileAds is initialized again for each status
            // holder created.
            final String appIs = context.getString(R.string.appid);
            final String interstialunit = context.getString(R.string.interstiaunitid);
            MobileAds.initialize(context, appIs);
            interstitialAd = new InterstitialAd(context);
            interstitialAd.setAdUnitId(interstialunit);
            // The load starts at once so that isLoaded() can be true by the fifth click.
            interstitialAd.loadAd(new AdRequest.Builder().build());



            interstitialAd.setAdListener(new AdListener() {
                // Loads the next ad and opens the selected status once the ad is closed
                @Override
                public void onAdClosed() {
                    // The next ad is requested before the activity opens, so a later fifth click
                    // can find one loaded.
                    interstitialAd.loadAd(new AdRequest.Builder().build());
                    Intent i = new Intent(context, TestingActivity.class);
                    clickCounter.setFlag(1);
                    i.putExtra(KEY_MESSAGE, selectedMessage);
                    i.putStringArrayListExtra(imageList, imageArray);
                    i.putStringArrayListExtra(idlist, idArray);
                    i.putExtra(idpos, selectedBannerId);
                    context.startActivity(i);
                }
            });





        }

    }
    public static class AdViewHolder extends  RecyclerView.ViewHolder {
        private ColorDrawable background;
        public AdViewHolder(final View itemView) {
            super(itemView);
            String naative=context.getString(R.string.nativeunitid);
            AdLoader.Builder builder= new AdLoader.Builder(context,naative);
            // The template is left as the layout has it until an ad arrives; then it is made
            // visible, styled and given the ad.
            builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                    TemplateStyle.Builder styles=new TemplateStyle.Builder();
                    styles.setBackground(background);
                    TemplateStyle style=styles.build();
                    // Looked up in the holder's own itemView, which the listener captures, so the
                    // ad lands in the row that requested it.
                    TemplateView template=itemView.findViewById(R.id.re_my_template);
                    template.setVisibility(View.VISIBLE);
                    template.setStyles(style);
                    template.setNativeAd(nativeAd);
                }
            });
            AdLoader adLoader=builder.build();
            adLoader.loadAd(new AdRequest.Builder().build());



        }
    }

}
