/*
 * Second-level sheet that offers per-pack and per-unit card requests and can be dragged right to
 * dismiss it. The root view tracks horizontal drags in onTouch, and the two option rows forward
 * their touches to the same logic, acting as taps only when a release arrives with the sheet
 * unmoved. The back button or a long enough drag slides the sheet out by its width and then
 * notifies the host, while a short drag springs back to zero. rootView, set in onCreateView, must
 * exist before any touch or animation method runs.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;
import butterknife.Unbinder;

import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.ui.strategicagent.activities.request.PerUnitsActivity;

public class BottomSheetPacksFragment extends Fragment implements View.OnTouchListener {

    private BottomSheetChooseFragmentListener listener;
    private Context context;
    private Unbinder unbinder;
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;

    private View rootView;
    /**
     * Raw screen X of the previous handled event, used to compute each move's delta.
     */
    private int lastX;

    private void setupTouchListener() {
        rootView.setOnTouchListener(this);
    }

    private boolean isPastThreshold() {
        // one sixth of the sheet width
        int threshold = rootView.getWidth() / 6;
        // E.g. a 1080 px wide sheet gives 180, so a release with the sheet at x 180 or more
        // dismisses it and anything less snaps it back.
        return (int) rootView.getX() >= threshold;
    }

    private boolean isSwipeAllowed(View view, MotionEvent event) {
        // False only for a release while the sheet sits at or left of 0, i.e. a plain tap; every
        // other event counts as part of a swipe.
        return !(event.getAction() == MotionEvent.ACTION_UP && view.getX() <= 0);
    }

    private void initContext() {
        context = getContext();
    }

    private void bindViews(View view) {
        unbinder = ButterKnife.bind(this, view);
        rootView = view;

        //handling RTL here
        if (getResources().getBoolean(R.bool.is_right_to_left)) {
            // In right-to-left layouts the back arrow's rotation is reset to 0.
            imageViewBack.setRotation(0);
        }
    }

    private void dismissSheet() {
        rootView.animate()
                .translationX(rootView.getWidth())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // Runs only after the slide-out completes, so the host is told once the
                        // sheet is fully off screen.
                        listener.onSheetDismissed();
                    }
                })
                .start();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BottomSheetChooseFragmentListener) {
            listener = (BottomSheetChooseFragmentListener) context;
        } else
            throw new RuntimeException(context.toString() + " must implement BottomSheetChooseFragmentListener");
    }

    @OnClick
    void onClickBack() {
        dismissSheet();
    }

    @OnTouch
    boolean onClickPerPacks(View view, MotionEvent motionEvent) {
        // Touches on this row drive the sheet drag, and only a tap release shows the coming-soon
        // toast.
        if (isSwipeAllowed(rootView, motionEvent))
            return onTouch(rootView, motionEvent);
        Toast.makeText(getContext(), R.string.coming_soon, Toast.LENGTH_LONG).show();
        return false;
    }

    @OnTouch
    boolean onClickPerUnits(View view, MotionEvent motionEvent) {
        if (isSwipeAllowed(rootView, motionEvent))
            return onTouch(rootView, motionEvent);
        // A tap release starts PerUnitsActivity, and returning false leaves that event unconsumed.
        context.startActivity(PerUnitsActivity.createIntent(context));
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_strategic_agent_bottom_sheet_packs, container, false);
        // Order matters: context and rootView must be set before setupTouchListener uses rootView.
        initContext();
        bindViews(view);
        setupTouchListener();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (unbinder != null) unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int x = (int) motionEvent.getRawX();
        // Masking strips the pointer index, so actions are compared by type alone.
        switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_UP:
                if (isPastThreshold()) {
                    // The release decides: past one sixth of the width dismisses, otherwise the
                    // sheet animates back; the early return leaves lastX unchanged.
                    dismissSheet();
                } else {
                    resetPosition();
                }
                return true;

            case MotionEvent.ACTION_DOWN:
                // DOWN only records its X below, as the base for the first move.
                break;

            case MotionEvent.ACTION_MOVE:
                int dx = x - lastX;
                // Drags to the right always move the sheet, while drags to the left move it only
                // if it is already shifted right. E.g. lastX 300 and x 340 give dx 40, moving a
                // sheet at 0 to 40.
                if (dx > 0 || rootView.getX() > 0)
                    rootView.setTranslationX(rootView.getX() + dx);
                break;

            default:
                // Other actions, such as CANCEL, are consumed without moving the sheet or updating
                // lastX.
                return true;
        }
        lastX = x;
        return true;
    }

    public void resetPosition() {
        // The listener is cleared because the animator would otherwise keep the dismiss listener,
        // and snapping back would report the sheet as dismissed.
        rootView.animate()
                .translationX(0)
                .setListener(null)
                .start();
    }

    /**
     * Implemented by the hosting activity; BottomSheetFragment's listener extends it.
     */
    public interface BottomSheetChooseFragmentListener {
        void onSheetDismissed();
    }
}
