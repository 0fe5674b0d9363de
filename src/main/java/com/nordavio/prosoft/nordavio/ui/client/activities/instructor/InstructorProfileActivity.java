/*
 * Shows one instructor's profile: the screen reads an id from its launch extras, asks the
 * presenter to fetch that instructor, and fills the layout when the presenter calls showInstructor
 * on the main thread. The response supplies the avatar, name, badge, social links, counts,
 * description, up to two courses and one event, and absent parts hide their sections. Tapping a
 * course or the event opens the training details screen for a result under one shared request
 * code, and a successful booking there raises a custom toast here. The presenter is created before
 * the views are set up and is detached in onDestroy, so responses that arrive later are ignored.
 */
package com.nordavio.prosoft.nordavio.ui.client.activities.instructor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.core.mvp.BaseActivity;
import com.nordavio.prosoft.nordavio.data.di.ApiClient;
import com.nordavio.prosoft.nordavio.model.Instructor;
import com.nordavio.prosoft.nordavio.model.InstructorResponse;
import com.nordavio.prosoft.nordavio.model.Training;
import com.nordavio.prosoft.nordavio.ui.client.activities.trainings.TrainingDetailsActivity;
import com.nordavio.prosoft.nordavio.utils.AppUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;
import java.util.Locale;

public class InstructorProfileActivity extends BaseActivity implements InstructorProfileView {
    /**
     * Set to this activity in initPresenter and used for toasts and for building detail intents;
     * it stays null until onCreate has run initPresenter.
     */
    private Context context;
    /**
     * Created in initPresenter and detached in onDestroy; after that its callbacks no longer reach
     * this screen.
     */
    private InstructorProfilePresenter presenter;
    /**
     * The annotated fields below are assigned by ButterKnife.bind in setupViews and must not be
     * used before it runs.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.imageViewAvatar)
    RoundedImageView imageViewAvatar;
    @BindView(R.id.imageViewBadge)
    ImageView imageViewBadge;
    @BindView(R.id.imageViewCourse1)
    RoundedImageView imageViewCourse1;
    @BindView(R.id.imageViewCourse2)
    RoundedImageView imageViewCourse2;
    @BindView(R.id.imageViewLinkedIn)
    ImageView imageViewLinkedIn;
    @BindView(R.id.imageViewFacebook)
    ImageView imageViewFacebook;
    @BindView(R.id.imageViewInstagram)
    ImageView imageViewInstagram;
    @BindView(R.id.textViewInstructorName)
    TextView textViewInstructorName;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.textViewStudents)
    TextView textViewStudents;
    @BindView(R.id.textViewCourses)
    TextView textViewCourses;
    @BindView(R.id.textViewAboutInstructor)
    TextView textViewAboutInstructor;
    @BindView(R.id.textViewCenterName1)
    TextView textViewCenterName1;
    @BindView(R.id.textViewTitleCourse1)
    TextView textViewTitleCourse1;
    @BindView(R.id.textViewCenterName2)
    TextView textViewCenterName2;
    @BindView(R.id.textViewTitleCourse2)
    TextView textViewTitleCourse2;
    @BindView(R.id.imageViewEvent)
    RoundedImageView imageViewEvent;
    @BindView(R.id.textViewCenterName)
    TextView textViewCenterName;
    @BindView(R.id.textViewTitleEvent)
    TextView textViewTitleEvent;
    @BindView(R.id.textViewPriceEvent)
    TextView textViewPriceEvent;
    @BindView(R.id.textViewDiscountPriceEvent)
    TextView textViewDiscountPriceEvent;
    @BindView(R.id.textViewMonthEvent)
    TextView textViewMonthEvent;
    @BindView(R.id.textViewDayEvent)
    TextView textViewDayEvent;
    @BindView(R.id.textViewMyCourses)
    TextView textViewMyCourses;
    @BindView(R.id.linearLayoutMyCourses)
    LinearLayout linearLayoutMyCourses;
    @BindView(R.id.textViewEvent)
    TextView textViewEvent;
    @BindView(R.id.linearLayoutEvent)
    LinearLayout linearLayoutEvent;
    @BindView(R.id.linearLayoutCourse1)
    LinearLayout linearLayoutCourse1;
    @BindView(R.id.linearLayoutCourse2)
    LinearLayout linearLayoutCourse2;

    /**
     * Trainings currently shown in the two course slots and the event slot. They stay null until
     * showInstructor fills them, so a tap before then, or on an empty slot, does nothing.
     */
    private Training course1, course2, event;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // the training details screen reports a successful booking
        if (resultCode == RESULT_OK) {
            // 2123 is the request code used by all three launches from this screen, so a RESULT_OK
            // from either course or from the event details screen lands here.
            if (requestCode == 2123) {
                Toast toast = Toast.makeText(this, R.string.training_booked_successfully, Toast.LENGTH_LONG);
                // The toast body is replaced with a custom success layout, inflated without a
                // parent.
                View view = LayoutInflater.from(this).inflate(R.layout.layout_toast_white_success, null);
                toast.setView(view);
                toast.show();
            }
        }
    }

    @OnClick(R.id.linearLayoutCourse1)
    void onClickCourse1(){
        if (course1 != null) {
            // type 2 opens the details of a course
            Intent intent = TrainingDetailsActivity.newIntent(context,TrainingDetailsActivity.TYPE_COURSE,course1);
            // Marks the launch as coming from the instructor profile.
            intent.putExtra("fromProfile",true);
            // Started for a result under 2123 so that onActivityResult can report a booking.
            startActivityForResult(intent,2123);
        }
    }

    @OnClick(R.id.linearLayoutCourse2)
    void onClickCourse2(){
        if (course2 != null) {
            // Same as the first slot, but for the second course.
            Intent intent = TrainingDetailsActivity.newIntent(context,TrainingDetailsActivity.TYPE_COURSE,course2);
            intent.putExtra("fromProfile",true);
            startActivityForResult(intent,2123);
        }
    }

    /**
     * The event image and its container both route here, so either surface opens the same event.
     */
    @OnClick({R.id.imageViewEvent, R.id.linearLayoutEvent})
    void onClickEvent() {
        if (event != null) {
            // type 1 opens the details of an event
            Intent intent = TrainingDetailsActivity.newIntent(context,TrainingDetailsActivity.TYPE_EVENT,event);
            intent.putExtra("fromProfile",true);
            startActivityForResult(intent,2123);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intstuctor_profile);
        // initPresenter must run first: setupViews calls presenter.loadInstructor, and the click
        // handlers and toasts rely on context.
        initPresenter();
        setupViews();
    }

    @Override
    protected void onDestroy() {
        // Detaching before super disposes the pending request and clears the presenter's view, so
        // a response that arrives during or after destruction is not delivered.
        presenter.detach();
        super.onDestroy();
    }

    private void initPresenter(){
        context = this;
        presenter = new InstructorProfilePresenterImpl(this, ApiClient.getService());
    }

    private void setupViews() {
        // Binding must come before setSupportActionBar, which needs the toolbar field to be
        // filled.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.about_the_instructor));
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Without extras, no request is made and the content keeps its inflated state.
        // Bundle.getInt returns 0 when the key is absent but other extras exist, so id 0 is then
        // requested.
        Bundle extras = getIntent().getExtras();
        if (extras != null){
            int id = extras.getInt("id");
            presenter.loadInstructor(id);
        }
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(context,message,Toast.LENGTH_LONG).show();
    }

    @Override
    public void onRequestStarted() {
    }

    @Override
    public void onFailure() {
    }

    @Override
    public void showInstructor(InstructorResponse response) {
        // nestedScrollView is made visible only at the end of this branch, so a response with
        // success false changes nothing on screen.
        if (response.success){
            Instructor instructor = response.instructor;
            // The avatar URL is the instructor's id folder, then the 128x128_ prefix and the
            // avatar file name. The placeholder colour shows while the image loads, and
            // icon_no_photo shows if loading fails.
            String asset = "https://training-media.example/images/instructor/"+instructor.getId()+"/profil/128x128_";
            RequestCreator rc = Picasso.get().load(asset + instructor.getAvatar());
            rc.placeholder(R.color.bluwishgray);
            rc.error(R.drawable.icon_no_photo);
            rc.into(imageViewAvatar);
            textViewInstructorName.setText(instructor.getName());
            // Only badge id 1 shows the badge. The badge is never hidden here, so for any other id
            // it keeps its layout visibility.
            if (instructor.getIdBadge() == 1){
                imageViewBadge.setVisibility(View.VISIBLE);
            }
            textViewTitle.setText(instructor.getActivity());
            // Each social icon appears only for a non-null, non-empty link. Its listener opens the
            // link with ACTION_VIEW, and an exception from startActivity, such as when no app can
            // handle the link, is printed instead of crashing the screen.
            if (instructor.getLinkedIn() != null && !instructor.getLinkedIn().equals("")){
                imageViewLinkedIn.setVisibility(View.VISIBLE);
                imageViewLinkedIn.setOnClickListener(v->{
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(instructor.getLinkedIn()));
                    try {
                        startActivity(browserIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
            if (instructor.getFacebook() != null && !instructor.getFacebook().equals("")){
                imageViewFacebook.setVisibility(View.VISIBLE);
                imageViewFacebook.setOnClickListener(v->{
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(instructor.getFacebook()));
                    try {
                        startActivity(browserIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
            if (instructor.getInstagram() != null && !instructor.getInstagram().equals("")){
                imageViewInstagram.setVisibility(View.VISIBLE);
                imageViewInstagram.setOnClickListener(v->{
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW,  Uri.parse(instructor.getInstagram()));
                    try {
                        startActivity(browserIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }


            textViewStudents.setText(instructor.getTotalStudents());
            textViewCourses.setText(instructor.getTotalCourses());
            textViewAboutInstructor.setText(instructor.getDescription());

            List<Training> courses = instructor.getCourses();
            // A null or empty course list hides both the heading and the course container.
            if (AppUtils.isListNullOrEmpty(courses)){
                textViewMyCourses.setVisibility(View.GONE);
                linearLayoutMyCourses.setVisibility(View.GONE);
            }
            // Slots are filled by position: with three courses only the first two are shown, and
            // with one course only the first slot is made visible.
            if (courses != null && courses.size() >=1) {
                course1 = courses.get(0);
                // The course image URL is the trainings path, then the training id and its avatar
                // file name; only a placeholder colour is set while it loads.
                String asset1 = "https://training-media.example/images/trainings/" + course1.getId() + "/" + course1.getTrainingAvatar();
                RequestCreator rc1 = Picasso.get().load(asset1);
                rc1.placeholder(R.color.warm_grey);
                rc1.into(imageViewCourse1);
                textViewCenterName1.setText(course1.getCenterName());
                textViewTitleCourse1.setText(course1.getTitle());
                linearLayoutCourse1.setVisibility(View.VISIBLE);
            }
            if (courses != null && courses.size() > 1) {
                course2 = courses.get(1);
                String asset2 = "https://training-media.example/images/trainings/" + course2.getId() + "/" + course2.getTrainingAvatar();
                RequestCreator rc2 = Picasso.get().load(asset2);
                rc2.placeholder(R.color.warm_grey);
                rc2.into(imageViewCourse2);
                textViewCenterName2.setText(course2.getCenterName());
                textViewTitleCourse2.setText(course2.getTitle());
                linearLayoutCourse2.setVisibility(View.VISIBLE);
            }

            List<Training> events = instructor.getEvents();
            // Only the first event is shown. A null or empty list hides the event label, image and
            // container instead.
            if (AppUtils.isListNotEmpty(events)){
                event = events.get(0);
                String asset3 = "https://training-media.example/images/events/"+event.getId()+"/"+event.getTrainingAvatar();
                RequestCreator rc3 = Picasso.get().load(asset3);
                rc3.placeholder(R.color.warm_grey);
                rc3.into(imageViewEvent);
                // The resource flag picks Arabic or English month names so that they match the
                // layout direction.
                boolean isRightToLeft = getResources().getBoolean(R.bool.is_right_to_left);
                // Price and currency are joined with no separator; for example, 200 is followed
                // directly by the currency text.
                String fullPrice = event.getPrice()+event.getCurrency();
                String dayOfMonth = AppUtils.formatDayOfMonth(event.getFormationDate(),Training.DATE_FORMAT);
                String monthName = AppUtils.formatMonthName(event.getFormationDate(),Training.DATE_FORMAT,isRightToLeft? new Locale("ar"):Locale.ENGLISH);
                textViewCenterName.setText(event.getCenterName());
                textViewTitleEvent.setText(event.getTitle());
                textViewPriceEvent.setText((fullPrice));
                // OR-ing in the strike-through flag keeps the existing paint flags while crossing
                // out the full price.
                textViewPriceEvent.setPaintFlags(textViewPriceEvent.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                // price after applying the discount percentage
                String discountedPrice = (event.getPrice() - (event.getPrice()*event.getDiscount())/100)+event.getCurrency();
                textViewDiscountPriceEvent.setText((discountedPrice));
                textViewMonthEvent.setText(monthName);
                textViewDayEvent.setText(dayOfMonth);
            }else{
                textViewEvent.setVisibility(View.GONE);
                imageViewEvent.setVisibility(View.GONE);
                linearLayoutEvent.setVisibility(View.GONE);
            }
            // The content becomes visible only here, after a successful response has been bound.
            nestedScrollView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow acts like the back button; the result of super is returned.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void showStatus(int messageResId) {
        // The presenter calls this with a string resource when the request fails.
        Toast.makeText(context,messageResId,Toast.LENGTH_LONG).show();
    }
}
