/*
 * An immutable style value made through Builder: set the background, then call build. A background
 * that was never set stays null, and TemplateView.setStyles then keeps its current background.
 */
package com.example.BadboyStatus.ad;

import android.graphics.drawable.ColorDrawable;

/** How a TemplateView draws its native ad. */
public class TemplateStyle {
    private final ColorDrawable background;

    private TemplateStyle(ColorDrawable background) {
        this.background = background;
    }

    public ColorDrawable getBackground() {
        return background;
    }

    public static class Builder {
        private ColorDrawable background;

        public Builder setBackground(ColorDrawable background) {
            this.background = background;
            return this;
        }

        /**
         * The new style takes the builder's background reference at this moment, so later
         * setBackground calls on the builder don't change a style already built.
         */
        public TemplateStyle build() {
            return new TemplateStyle(background);
        }
    }
}
