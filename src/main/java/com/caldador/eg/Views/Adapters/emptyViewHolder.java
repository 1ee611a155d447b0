/*
 * Shows a loading placeholder made of one big card and four small cards whose backgrounds pulse
 * between two theme colors. The constructor binds the five cards with ButterKnife. The void method
 * emptyViewHolder then makes each card visible, rounds its corners and starts an endless color
 * animator on it. The static bigCardPhase is shared by every holder and flips the direction of the
 * big card's pulse on each call.
 */
package com.caldador.eg.Views.Adapters;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.caldador.eg.R;

/**
 * ViewHolder for building Placeholder view of Loading Cards
 */
class emptyViewHolder extends RecyclerView.ViewHolder {
    @InjectView(R.id.bigCardView)
    CardView bigDummyDataCardView;
    @InjectView(R.id.smallCardView1)
    CardView smallDummyDataCardView1;
    @InjectView(R.id.smallCardView2)
    CardView smallDummyDataCardView2;
    @InjectView(R.id.smallCardView3)
    CardView smallDummyDataCardView3;
    @InjectView(R.id.smallCardView4)
    CardView smallDummyDataCardView4;
    Context mContext;
    /**
     * Shared across all instances: 1 means the next big card starts at secondaryTextColor, and 0
     * means it starts at dividerColor. Each call to emptyViewHolder() flips it, so consecutive
     * placeholders pulse out of step.
     */
    static int bigCardPhase = 1;

    /**
     * Injection has to happen here because emptyViewHolder() dereferences all five card fields.
     * mContext supplies the resources that the animation colors are read from.
     */
    public emptyViewHolder(View dummyDataView, Context context) {
        super(dummyDataView);
        mContext = context;
        ButterKnife.inject(this, dummyDataView);
    }

    /**
     * Views initialization and Animation logic for placeHolder view
     */
    public void emptyViewHolder() {

        bigDummyDataCardView.setVisibility(View.VISIBLE);
        bigDummyDataCardView.setPreventCornerOverlap(false);
        // setRadius takes pixels, so 15 is not scaled for screen density.
        bigDummyDataCardView.setRadius(15);
        // Example: the first call sees 1, animates from secondaryTextColor to dividerColor and
        // stores 0. The next holder's call takes the else branch, runs the reverse animation and
        // stores 1 again.
        if (bigCardPhase == 1) {
            // ObjectAnimator reaches the CardView's setCardBackgroundColor(int) from this property
            // name. ArgbEvaluator blends the two packed colors channel by channel; plain int
            // interpolation between them would pass through unrelated colors.
            ValueAnimator colorAnim = ObjectAnimator.ofInt(bigDummyDataCardView, "CardBackgroundColor",
                    mContext.getResources().getColor(R.color.secondaryTextColor),
                    mContext.getResources().getColor(R.color.dividerColor));
            colorAnim.setDuration(600);
            colorAnim.setEvaluator(new ArgbEvaluator());
            // INFINITE with REVERSE swings the color forward and back, 600 ms each way, without
            // stopping.
            colorAnim.setRepeatCount(ValueAnimator.INFINITE);
            colorAnim.setRepeatMode(ValueAnimator.REVERSE);
            colorAnim.start();
            bigCardPhase = 0;
        } else {
            ValueAnimator colorAnim = ObjectAnimator.ofInt(bigDummyDataCardView, "CardBackgroundColor",
                    mContext.getResources().getColor(R.color.dividerColor),
                    mContext.getResources().getColor(R.color.secondaryTextColor));
            colorAnim.setDuration(600);
            colorAnim.setEvaluator(new ArgbEvaluator());
            colorAnim.setRepeatCount(ValueAnimator.INFINITE);
            colorAnim.setRepeatMode(ValueAnimator.REVERSE);
            colorAnim.start();
            bigCardPhase = 1;
        }
        // The small cards get the same setup, but cards 1 and 4 start from secondaryTextColor
        // while cards 2 and 3 start from dividerColor. Since all four start together with equal
        // durations, the two pairs always show opposite shades.
        smallDummyDataCardView1.setVisibility(View.VISIBLE);
        smallDummyDataCardView1.setPreventCornerOverlap(false);
        smallDummyDataCardView1.setRadius(15);
        ValueAnimator colorAnim1 = ObjectAnimator.ofInt(smallDummyDataCardView1, "CardBackgroundColor",
                mContext.getResources().getColor(R.color.secondaryTextColor),
                mContext.getResources().getColor(R.color.dividerColor));
        colorAnim1.setDuration(600);
        colorAnim1.setEvaluator(new ArgbEvaluator());
        colorAnim1.setRepeatCount(ValueAnimator.INFINITE);
        colorAnim1.setRepeatMode(ValueAnimator.REVERSE);
        colorAnim1.start();

        smallDummyDataCardView2.setVisibility(View.VISIBLE);
        smallDummyDataCardView2.setPreventCornerOverlap(false);
        smallDummyDataCardView2.setRadius(15);
        ValueAnimator colorAnim2 = ObjectAnimator.ofInt(smallDummyDataCardView2, "CardBackgroundColor",
                mContext.getResources().getColor(R.color.dividerColor),
                mContext.getResources().getColor(R.color.secondaryTextColor));
        colorAnim2.setDuration(600);
        colorAnim2.setEvaluator(new ArgbEvaluator());
        colorAnim2.setRepeatCount(ValueAnimator.INFINITE);
        colorAnim2.setRepeatMode(ValueAnimator.REVERSE);
        colorAnim2.start();

        smallDummyDataCardView3.setVisibility(View.VISIBLE);
        smallDummyDataCardView3.setPreventCornerOverlap(false);
        smallDummyDataCardView3.setRadius(15);
        ValueAnimator colorAnim3 = ObjectAnimator.ofInt(smallDummyDataCardView3, "CardBackgroundColor",
                mContext.getResources().getColor(R.color.dividerColor),
                mContext.getResources().getColor(R.color.secondaryTextColor));
        colorAnim3.setDuration(600);
        colorAnim3.setEvaluator(new ArgbEvaluator());
        colorAnim3.setRepeatCount(ValueAnimator.INFINITE);
        colorAnim3.setRepeatMode(ValueAnimator.REVERSE);
        colorAnim3.start();

        smallDummyDataCardView4.setVisibility(View.VISIBLE);
        smallDummyDataCardView4.setPreventCornerOverlap(false);
        smallDummyDataCardView4.setRadius(15);
        ValueAnimator colorAnim4 = ObjectAnimator.ofInt(smallDummyDataCardView4, "CardBackgroundColor",
                mContext.getResources().getColor(R.color.secondaryTextColor),
                mContext.getResources().getColor(R.color.dividerColor));
        colorAnim4.setDuration(600);
        colorAnim4.setEvaluator(new ArgbEvaluator());
        colorAnim4.setRepeatCount(ValueAnimator.INFINITE);
        colorAnim4.setRepeatMode(ValueAnimator.REVERSE);
        colorAnim4.start();
    }

}
