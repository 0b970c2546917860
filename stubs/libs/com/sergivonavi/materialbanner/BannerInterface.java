// Stand-in for MaterialBanner (a UI widget, not served by any registry): what a banner's button listeners are handed.
package com.sergivonavi.materialbanner;

public interface BannerInterface {

    void dismiss();

    interface OnClickListener {
        void onClick(BannerInterface banner);
    }
}
