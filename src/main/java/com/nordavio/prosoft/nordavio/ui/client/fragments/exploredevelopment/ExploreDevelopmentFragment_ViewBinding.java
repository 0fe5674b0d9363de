/*
 * Looks up each view the fragment needs inside an inflated root view, stores it in a field of the
 * fragment, and attaches debounced click listeners that forward taps to seven no-argument fragment
 * methods. The constructor does all the binding at once, and unbind() reverses it by nulling every
 * fragment field it set and removing every listener it added. The only state kept here is the
 * target fragment and the seven views that got listeners, because unbind() needs those views
 * again. The expected order is one construction after the layout exists, then exactly one
 * unbind(); a second unbind() throws.
 */
package com.nordavio.prosoft.nordavio.ui.client.fragments.exploredevelopment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.rd.PageIndicatorView;
import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.ui.custom.AutoViewPager;

/**
 * Implementing Butter Knife's Unbinder lets the fragment hold this object as an Unbinder and
 * release every binding with a single unbind() call.
 */
public class ExploreDevelopmentFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set in the constructor and cleared by unbind(), where a null
   * value means the bindings were already released and makes a repeat call throw.
   */
  private ExploreDevelopmentFragment target;

  /**
   * Each of these seven fields keeps a view that received a click listener, so unbind() can reach
   * it again and set its listener to null. Six of them (partners, LinkedIn, Facebook, Instagram,
   * website and PSP) have no fragment field, so this binding is the only object holding a field
   * for them.
   */
  private View viewEnterBigPrize;

  private View viewExplorePartners;

  private View viewLinkedIn;

  private View viewFacebook;

  private View viewInstagram;

  private View viewWebsite;

  private View viewPsp;

  /**
   * Every lookup runs against the given root view and is required. If an id is missing or the view
   * has a different class, Butter Knife throws an IllegalStateException, and the fields assigned
   * before that point stay set on the fragment. The fragment parameter is final because the
   * anonymous click listeners below capture it.
   */
  public ExploreDevelopmentFragment_ViewBinding(final ExploreDevelopmentFragment fragment, View view) {
    this.target = fragment;
    // The quoted description is used only in the exception message when a lookup fails. For
    // example, a layout without R.id.swipeRefreshLayout produces an error that names field
    // 'swipeRefreshLayout'.
    fragment.swipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    fragment.autoViewPagerAds = Utils.findRequiredViewAsType(view, R.id.viewPagerAds, "field 'autoViewPagerAds'", AutoViewPager.class);
    fragment.progressBarAds = Utils.findRequiredViewAsType(view, R.id.progressBarAds, "field 'progressBarAds'", ProgressBar.class);
    fragment.indicatorViewAds = Utils.findRequiredViewAsType(view, R.id.pageIndicatorViewAds, "field 'indicatorViewAds'", PageIndicatorView.class);
    fragment.textViewAllCourses = Utils.findRequiredViewAsType(view, R.id.textViewAllCourses, "field 'textViewAllCourses'", TextView.class);
    fragment.linearLayoutTrainings = Utils.findRequiredViewAsType(view, R.id.linearLayoutTrainings, "field 'linearLayoutTrainings'", LinearLayout.class);
    fragment.recyclerViewTrainings1 = Utils.findRequiredViewAsType(view, R.id.recyclerViewTrainings1, "field 'recyclerViewTrainings1'", RecyclerView.class);
    fragment.recyclerViewTrainings2 = Utils.findRequiredViewAsType(view, R.id.recyclerViewTrainings2, "field 'recyclerViewTrainings2'", RecyclerView.class);
    fragment.cardViewNotMissMainTraining = Utils.findRequiredViewAsType(view, R.id.cardViewNotMissMainTraining, "field 'cardViewNotMissMainTraining'", CardView.class);
    fragment.recyclerViewTrainings3 = Utils.findRequiredViewAsType(view, R.id.recyclerViewTrainings3, "field 'recyclerViewTrainings3'", RecyclerView.class);
    // This lookup has no class argument, so the result is assigned as a plain View. The same holds
    // for relativeLayoutLastBooks, layoutVideo and layoutVirtualClassRoom below, so those ids
    // accept any view class in the layout.
    fragment.relativeLayoutPromoTraining = Utils.findRequiredView(view, R.id.relativeLayoutPromoTraining, "field 'relativeLayoutPromoTraining'");
    fragment.imageViewViewPromoAvatar = Utils.findRequiredViewAsType(view, R.id.imageViewViewPromoAvatar, "field 'imageViewViewPromoAvatar'", ImageView.class);
    fragment.textViewTrainingNotToMissTitle = Utils.findRequiredViewAsType(view, R.id.textViewTrainingNotToMissTitle, "field 'textViewTrainingNotToMissTitle'", TextView.class);
    fragment.textViewPromoTrainingCenter = Utils.findRequiredViewAsType(view, R.id.textViewPromoTrainingCenter, "field 'textViewPromoTrainingCenter'", TextView.class);
    fragment.textViewPromoTrainingDate = Utils.findRequiredViewAsType(view, R.id.textViewPromoTrainingDate, "field 'textViewPromoTrainingDate'", TextView.class);
    fragment.textViewPromoTrainingRemainingPlaces = Utils.findRequiredViewAsType(view, R.id.textViewPromoTrainingRemainingPlaces, "field 'textViewPromoTrainingRemainingPlaces'", TextView.class);
    fragment.textViewPromoTrainingAddress = Utils.findRequiredViewAsType(view, R.id.textViewPromoTrainingAddress, "field 'textViewPromoTrainingAddress'", TextView.class);
    // Here the field name and the id differ: buttonPromoBookNow comes from R.id.buttonBookNow, and
    // relativeLayoutBooks below comes from R.id.relativeLayoutLastBooks. A search for either field
    // name in the layout file will find no match.
    fragment.buttonPromoBookNow = Utils.findRequiredViewAsType(view, R.id.buttonBookNow, "field 'buttonPromoBookNow'", Button.class);
    fragment.linearLayoutNotMissTrainings1 = Utils.findRequiredViewAsType(view, R.id.linearLayoutNotMissTrainings1, "field 'linearLayoutNotMissTrainings1'", LinearLayout.class);
    fragment.linearLayoutLogin = Utils.findRequiredViewAsType(view, R.id.linearLayoutLogin, "field 'linearLayoutLogin'", LinearLayout.class);
    fragment.linearLayoutLoginButton = Utils.findRequiredViewAsType(view, R.id.linearLayoutLoginButton, "field 'linearLayoutLoginButton'", LinearLayout.class);
    fragment.relativeLayoutBooks = Utils.findRequiredView(view, R.id.relativeLayoutLastBooks, "field 'relativeLayoutBooks'");
    fragment.textViewAllBooks = Utils.findRequiredViewAsType(view, R.id.textViewAllBooks, "field 'textViewAllBooks'", TextView.class);
    fragment.recyclerViewBooks = Utils.findRequiredViewAsType(view, R.id.recyclerViewBooks, "field 'recyclerViewBooks'", RecyclerView.class);
    fragment.layoutVideo = Utils.findRequiredView(view, R.id.layoutVideo, "field 'layoutVideo'");
    fragment.textViewAllVideos = Utils.findRequiredViewAsType(view, R.id.textViewAllVideos, "field 'textViewAllVideos'", TextView.class);
    fragment.imageViewVideoThumb = Utils.findRequiredViewAsType(view, R.id.imageViewVideoThumb, "field 'imageViewVideoThumb'", RoundedImageView.class);
    fragment.imageViewPlayVideo = Utils.findRequiredViewAsType(view, R.id.imageViewPlayVideo, "field 'imageViewPlayVideo'", ImageView.class);
    fragment.layoutVirtualClassRoom = Utils.findRequiredView(view, R.id.layoutVirtualClassRoom, "field 'layoutVirtualClassRoom'");
    fragment.textViewAllClassrooms = Utils.findRequiredViewAsType(view, R.id.textViewAllClassrooms, "field 'textViewAllClassrooms'", TextView.class);
    fragment.linearLayoutUpcomingClassroom = Utils.findRequiredViewAsType(view, R.id.linearLayoutUpcomingClassroom, "field 'linearLayoutUpcomingClassroom'", LinearLayout.class);
    fragment.textViewClassroomLive = Utils.findRequiredViewAsType(view, R.id.textViewClassroomLive, "field 'textViewClassroomLive'", TextView.class);
    fragment.textViewClassroomTitle = Utils.findRequiredViewAsType(view, R.id.textViewClassroomTitle, "field 'textViewClassroomTitle'", TextView.class);
    fragment.textViewClassroomLecturer = Utils.findRequiredViewAsType(view, R.id.textViewClassroomLecturer, "field 'textViewClassroomLecturer'", TextView.class);
    fragment.textViewClassroomDate = Utils.findRequiredViewAsType(view, R.id.textViewClassroomDate, "field 'textViewClassroomDate'", TextView.class);
    fragment.textViewJoinClassroom = Utils.findRequiredViewAsType(view, R.id.textViewJoinClassroom, "field 'textViewJoinClassroom'", TextView.class);
    fragment.textViewOldClassrooms = Utils.findRequiredViewAsType(view, R.id.textViewOldClassrooms, "field 'textViewOldClassrooms'", TextView.class);
    fragment.imageViewThumbClassroom = Utils.findRequiredViewAsType(view, R.id.imageViewThumbClassroom, "field 'imageViewThumbClassroom'", RoundedImageView.class);
    fragment.recyclerViewVirtualClassrooms = Utils.findRequiredViewAsType(view, R.id.recyclerViewVirtualClassrooms, "field 'recyclerViewVirtualClassrooms'", RecyclerView.class);
    fragment.linearLayoutNotMissTrainings2 = Utils.findRequiredViewAsType(view, R.id.linearLayoutNotMissTrainings2, "field 'linearLayoutNotMissTrainings2'", LinearLayout.class);
    fragment.imageViewNotMissTrainingAvatar = Utils.findRequiredViewAsType(view, R.id.imageViewNotMissTrainingAvatar, "field 'imageViewNotMissTrainingAvatar'", ImageView.class);
    fragment.textViewNotMissTrainingName = Utils.findRequiredViewAsType(view, R.id.textViewNotMissTrainingName, "field 'textViewNotMissTrainingName'", TextView.class);
    fragment.textViewNotMissTrainingInstructor = Utils.findRequiredViewAsType(view, R.id.textViewNotMissTrainingInstructor, "field 'textViewNotMissTrainingInstructor'", TextView.class);
    fragment.textViewNotMissTrainingDay = Utils.findRequiredViewAsType(view, R.id.textViewNotMissTrainingDay, "field 'textViewNotMissTrainingDay'", TextView.class);
    fragment.textViewNotMissTrainingHour = Utils.findRequiredViewAsType(view, R.id.textViewNotMissTrainingHour, "field 'textViewNotMissTrainingHour'", TextView.class);
    fragment.textViewNotMissTrainingMinute = Utils.findRequiredViewAsType(view, R.id.textViewNotMissTrainingMinute, "field 'textViewNotMissTrainingMinute'", TextView.class);
    fragment.textViewPartners = Utils.findRequiredViewAsType(view, R.id.textViewPartners, "field 'textViewPartners'", TextView.class);
    fragment.textViewPartnerCountries = Utils.findRequiredViewAsType(view, R.id.textViewPartnerCountries, "field 'textViewPartnerCountries'", TextView.class);
    fragment.linearLayoutBigPrize = Utils.findRequiredViewAsType(view, R.id.linearLayoutBigPrize, "field 'linearLayoutBigPrize'", LinearLayout.class);
    // This view is both a fragment field and a click target. It is found once as a plain View and
    // then cast in a separate step, and its description names both the field and the method, so a
    // failure message covers both uses.
    View view1 = Utils.findRequiredView(view, R.id.textViewEnterBigPrize, "field 'textViewEnterBigPrize' and method 'onTextViewEnterBigPrizeClicked'");
    fragment.textViewEnterBigPrize = Utils.castView(view1, R.id.textViewEnterBigPrize, "field 'textViewEnterBigPrize'", TextView.class);
    // The binding keeps its own reference to this view even though the fragment has one too.
    // unbind() nulls the fragment field before it clears this listener, so the view must still be
    // reachable from here.
    viewEnterBigPrize = view1;
    // Butter Knife's DebouncingOnClickListener ignores further clicks until the main thread has
    // handled a reset it posts, so a burst of taps in the same pass runs
    // onTextViewEnterBigPrizeClicked only once. The anonymous listener holds the fragment, which
    // is why unbind() removes it.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onTextViewEnterBigPrizeClicked();
      }
    });
    fragment.imageViewBigPrize = Utils.findRequiredViewAsType(view, R.id.imageViewBigPrize, "field 'imageViewBigPrize'", ImageView.class);
    // Views that are bound only for a click have no fragment field, so their description names
    // only the method, here onClickOurPartners.
    View view2 = Utils.findRequiredView(view, R.id.textViewExplorePartners, "method 'onClickOurPartners'");
    viewExplorePartners = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClickOurPartners();
      }
    });
    // The LinkedIn, Facebook, Instagram and website rows follow the same pattern: one required
    // lookup, the view kept in its own field for unbind(), and a debounced listener that calls one
    // fragment method.
    View view3 = Utils.findRequiredView(view, R.id.linearLayoutLinkedIn, "method 'onClickLinkedIn'");
    viewLinkedIn = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClickLinkedIn();
      }
    });
    View view4 = Utils.findRequiredView(view, R.id.linearLayoutFacebook, "method 'onClickFacebook'");
    viewFacebook = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClickFacebook();
      }
    });
    View view5 = Utils.findRequiredView(view, R.id.linearLayoutInstagram, "method 'onClickInstagram'");
    viewInstagram = view5;
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClickInstagram();
      }
    });
    View view6 = Utils.findRequiredView(view, R.id.linearLayoutWebsite, "method 'onClickWebsite'");
    viewWebsite = view6;
    view6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClickWebsite();
      }
    });
    // This is the last lookup. If R.id.textViewPSP is missing, every field and listener above is
    // already set when the exception is thrown.
    View view7 = Utils.findRequiredView(view, R.id.textViewPSP, "method 'onTextViewPSPClicked'");
    viewPsp = view7;
    view7.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onTextViewPSPClicked();
      }
    });
  }

  /**
   * Releases the bindings in a fixed order. target is cleared first, so any later call finds null
   * and throws. Then every fragment view field is nulled, and finally each listener view loses its
   * listener and its field here is cleared.
   */
  @Override
  public void unbind() {
    ExploreDevelopmentFragment fragment = target;
    // A null target means unbind() already ran. Throwing instead of returning quietly makes a
    // second release fail loudly.
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target = null;
    // After these assignments the fragment no longer references views of the released layout, so
    // fragment code that reads any of these fields after unbind() sees null.
    fragment.swipeRefreshLayout = null;
    fragment.autoViewPagerAds = null;
    fragment.progressBarAds = null;
    fragment.indicatorViewAds = null;
    fragment.textViewAllCourses = null;
    fragment.linearLayoutTrainings = null;
    fragment.recyclerViewTrainings1 = null;
    fragment.recyclerViewTrainings2 = null;
    fragment.cardViewNotMissMainTraining = null;
    fragment.recyclerViewTrainings3 = null;
    fragment.relativeLayoutPromoTraining = null;
    fragment.imageViewViewPromoAvatar = null;
    fragment.textViewTrainingNotToMissTitle = null;
    fragment.textViewPromoTrainingCenter = null;
    fragment.textViewPromoTrainingDate = null;
    fragment.textViewPromoTrainingRemainingPlaces = null;
    fragment.textViewPromoTrainingAddress = null;
    fragment.buttonPromoBookNow = null;
    fragment.linearLayoutNotMissTrainings1 = null;
    fragment.linearLayoutLogin = null;
    fragment.linearLayoutLoginButton = null;
    fragment.relativeLayoutBooks = null;
    fragment.textViewAllBooks = null;
    fragment.recyclerViewBooks = null;
    fragment.layoutVideo = null;
    fragment.textViewAllVideos = null;
    fragment.imageViewVideoThumb = null;
    fragment.imageViewPlayVideo = null;
    fragment.layoutVirtualClassRoom = null;
    fragment.textViewAllClassrooms = null;
    fragment.linearLayoutUpcomingClassroom = null;
    fragment.textViewClassroomLive = null;
    fragment.textViewClassroomTitle = null;
    fragment.textViewClassroomLecturer = null;
    fragment.textViewClassroomDate = null;
    fragment.textViewJoinClassroom = null;
    fragment.textViewOldClassrooms = null;
    fragment.imageViewThumbClassroom = null;
    fragment.recyclerViewVirtualClassrooms = null;
    fragment.linearLayoutNotMissTrainings2 = null;
    fragment.imageViewNotMissTrainingAvatar = null;
    fragment.textViewNotMissTrainingName = null;
    fragment.textViewNotMissTrainingInstructor = null;
    fragment.textViewNotMissTrainingDay = null;
    fragment.textViewNotMissTrainingHour = null;
    fragment.textViewNotMissTrainingMinute = null;
    fragment.textViewPartners = null;
    fragment.textViewPartnerCountries = null;
    fragment.linearLayoutBigPrize = null;
    fragment.textViewEnterBigPrize = null;
    fragment.imageViewBigPrize = null;
    // Removing each listener breaks the link from the views to the anonymous listeners that hold
    // the fragment. All seven view fields are still non-null here, because only this method clears
    // them and the target check above lets it run once.
    viewEnterBigPrize.setOnClickListener(null);
    viewEnterBigPrize = null;
    viewExplorePartners.setOnClickListener(null);
    viewExplorePartners = null;
    viewLinkedIn.setOnClickListener(null);
    viewLinkedIn = null;
    viewFacebook.setOnClickListener(null);
    viewFacebook = null;
    viewInstagram.setOnClickListener(null);
    viewInstagram = null;
    viewWebsite.setOnClickListener(null);
    viewWebsite = null;
    viewPsp.setOnClickListener(null);
    viewPsp = null;
  }
}
