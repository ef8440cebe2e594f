// Stand-in for the ad SDK's native card media view (lib.ads.core.ui.view): holds an AppLovin native
// ad and shows a "Learn more" button that calls the learn-more listener.
package lib.ads.core.ui.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.applovin.nativeAds.AppLovinNativeAd;
import com.applovin.sdk.AppLovinSdk;

import lib.ads.sdk.CardState;

public class InlineCarouselCardMediaView extends FrameLayout {
    private AppLovinNativeAd ad;
    private CardState cardState;
    private AppLovinSdk sdk;
    private Handler uiHandler;
    private View.OnClickListener learnMoreListener;

    public InlineCarouselCardMediaView(Context context) {
        super(context);
    }

    public void setAd(AppLovinNativeAd ad) {
        this.ad = ad;
    }

    public void setCardState(CardState cardState) {
        this.cardState = cardState;
    }

    public void setSdk(AppLovinSdk sdk) {
        this.sdk = sdk;
    }

    public void setUiHandler(Handler uiHandler) {
        this.uiHandler = uiHandler;
    }

    public void setLearnMoreClickListener(View.OnClickListener listener) {
        learnMoreListener = listener;
    }

    /** Builds the card: the "Learn more" button. */
    public void a() {
        removeAllViews();
        Button learnMore = new Button(getContext());
        learnMore.setText("Learn more");
        learnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (learnMoreListener != null) {
                    learnMoreListener.onClick(view);
                }
            }
        });
        addView(learnMore);
    }

    /** Shows the card. */
    public void d() {
        setVisibility(VISIBLE);
    }
}
