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
import com.google.android.gms.ads.d;
import com.google.android.gms.ads.e;
import com.google.android.gms.ads.formats.j;
import com.google.android.gms.ads.m;
import com.google.android.gms.ads.p;
import com.status.BedBoyStatus.R;

import app.status.ui.model.ClickCounter;
import app.status.ui.model.StatusItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Holders read the static context and share one static interstitialAd. Each new adapter replaces
 * both, so the constructor must run before any holder is created.
 */
public class StatusAdapter extends RecyclerView.g<RecyclerView.d0> {
    private static Context context;
    List<StatusItem> items;
    static ClickCounter clickCounter;
    static String selectedMessage;
    public  static CharSequence selectedBannerId;
  public static m interstitialAd;
    private static final String KEY_MESSAGE = "message";
    private static final String imageList = "imagearray";
       /**
        * These are read once, when the class is initialized. If AllStatusActivity later assigns
        * new lists to its fields, these keep pointing at the old ones.
        */
       public static ArrayList<String> imageArray = AllStatusActivity.titles;
       public static ArrayList<String> idArray = AllStatusActivity.idStrings;
    private static final String idlist = "idarray";
    private static final String idpos = "position";

    int clickCount = 0;





    public StatusAdapter(Context context, List<StatusItem> items) {
        this.items = items;
        this.context = context;
    }


    @Override
    public int c() {
        return items.size();
    }

    @Override
    public int e(int position) {
        // 1 gives an ItemViewHolder and 2 an AdViewHolder. Any other value makes n return null.
        return items.get(position).getViewType();
    }

    @Override
    public void l(final RecyclerView.d0 holder, final int position) {
        final StatusItem dataAdapterOBJ = items.get(holder.j());
        // Only type 1 is bound. Ad rows are filled when their holder is created and get nothing
        // here.
        switch (holder.l()) {

            case 1:
                final ItemViewHolder itemViewHolder = (ItemViewHolder) holder;


                Log.e("dataAdapterOBJ", "" + dataAdapterOBJ);
                Log.e("dataAdapterOBJ.ImageURL", "" + dataAdapterOBJ.getStatus());


                itemViewHolder.titleView.setText(String.valueOf(dataAdapterOBJ.getStatus()));
                itemViewHolder.idView.setText(String.valueOf(dataAdapterOBJ.getId()));
                // A new ClickCounter is built on every bind and stored in the shared static field.
                // The count is read back from it on each click, so clickCount only mirrors the
                // stored value.
                clickCounter=new ClickCounter(context);
                itemViewHolder.titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Example: a stored count of 4 becomes 5, counter reads 5 and the ad
                        // branch runs, then the count goes back to 0.
                        clickCount = clickCounter.getCount();
                        clickCounter.setCount(++clickCount);


                        int counter = clickCounter.getCount();
                        Log.e("couter",""+counter);
                        selectedMessage = String.valueOf(itemViewHolder.titleView.getText());
                        selectedBannerId=itemViewHolder.idView.getText();
                        Log.e("statussssss",""+selectedMessage);
                        Log.e("bannerid",""+selectedBannerId);

                        // Every fifth click shows the interstitial if it is loaded
                        if (counter == 5) {
                            // When the ad is shown, the activity is not started here. The listener
                            // set in ItemViewHolder starts it instead.
                            if (interstitialAd.b()) {
                                interstitialAd.i();
                            } else {

                                Intent intent = new Intent(context, TestingActivity.class);
                                clickCounter.setFlag(1);
                                intent.putExtra(KEY_MESSAGE, selectedMessage);
                                intent.putStringArrayListExtra(imageList, imageArray);
                                intent.putStringArrayListExtra(idlist, idArray);
                                intent.putExtra(idpos, String.valueOf(selectedBannerId));
                                context.startActivity(intent);

                            }
                            // The reset runs whether or not the ad was loaded, so the next ad
                            // check comes five clicks later.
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
    public RecyclerView.d0 n(ViewGroup parent, int viewType) {
        RecyclerView.d0 holder = null;
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case 1:
                View view = layoutInflater.inflate(R.layout.item_dress, parent, false);
                holder = new ItemViewHolder(view);
                break;
            case 2:
                View viewAd = layoutInflater.inflate(R.layout.recy_ad_lyout, parent, false);
                holder = new AdViewHolder(viewAd);

                break;
        }


        return holder;


    }
    public static class ItemViewHolder extends RecyclerView.d0 {
        public TextView titleView;
        public TextView idView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.VolleyImageView);
            idView=(TextView)itemView.findViewById(R.id.Vollyid);
            // Every new ItemViewHolder initializes again, replaces the shared interstitialAd and
            // starts a new load. Clicks always use the most recently created one.
            final String appIs = context.getString(R.string.appid);
            final String interstialunit = context.getString(R.string.interstiaunitid);
            p.b(context, appIs);
            interstitialAd = new m(context);
            interstitialAd.f(interstialunit);
            // The load starts at once so that b() can be true by the fifth click.
            interstitialAd.c(new e.a_2().d());



            interstitialAd.d(new com.google.android.gms.ads.c() {
                // Loads the next ad and opens the selected status once the ad is closed
                @Override
                public void f() {
                    // The next load is requested before the activity opens, so a later fifth click
                    // can find an ad ready.
                    interstitialAd.c(new e.a_2().d());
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
    public static class AdViewHolder extends  RecyclerView.d0 {
        private ColorDrawable background;
        public AdViewHolder(final View itemView) {
            super(itemView);
            // Each ad row starts its own native load. The template is made visible only from the
            // loaded callback.
            String naative=context.getString(R.string.nativeunitid);
            d.a_2 builder= new d.a_2(context,naative);
            builder.e(new j.a_2() {
                @Override
                public void d(j nativeAd) {
                    TemplateStyle.Builder styles=new TemplateStyle.Builder();
                    styles.setBackground(background);
                    TemplateStyle style=styles.build();
                    TemplateView template=itemView.findViewById(R.id.re_my_template);
                    template.setVisibility(View.VISIBLE);
                    template.setStyles(style);
                    template.setNativeAd(nativeAd);
                }
            });
            d adLoader=builder.a();
            adLoader.a(new e.a_2().d());



        }
    }

}
