/*
 * Binds the activity_pediatric_home layout to typed, non-null references for forty of its views
 * plus the LinearLayout root. Callers either use one of the inflate methods, which inflate the
 * layout and hand the result to bind, or call bind directly on a view tree they already have. bind
 * looks up each id in a fixed order. It either builds the binding from all the results or throws a
 * NullPointerException naming the first id it could not find. Every field is final, so a binding
 * stays tied to the view tree that was passed to bind.
 */
package cn.taltelor.haoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.newnative.view.CarouselViewPager;
import cn.taltelor.haoyi.newnative.view.ProgressRing;

import com.github.mikephil.charting.charts.LineChart;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Instances come only
 * from bind, because the constructor is private and bind is its only caller in this class.
 */
public final class ActivityPediatricHomeBinding implements ViewBinding {
    /**
     * The root passed to bind, cast to LinearLayout there. It is private and reached only through
     * getRoot, unlike the child views, which are public fields.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout allDoctorLl;

    @NonNull
    public final TextView babyBMITextView;

    @NonNull
    public final LinearLayout babyBottomView;

    @NonNull
    public final CarouselViewPager babyCarouselViewPager;

    @NonNull
    public final TextView babyCurrentAgeTextView;

    @NonNull
    public final TextView babyHeightTextView;

    @NonNull
    public final LinearLayout babyIntegrityLinearLayout;

    @NonNull
    public final ProgressRing babyIntegrityProgressRing;

    @NonNull
    public final TextView babyIntegrityTextView;

    /**
     * Typed as plain View, so bind accepts any kind of view under baby_mengban. Callers must cast
     * it themselves to use anything beyond the View API.
     */
    @NonNull
    public final View babyMengban;

    /**
     * Holds a TextView, not an ImageView. bind assigns the lookup for babyName_ImageView to a
     * TextView variable, so the view under that id must be a TextView or a subclass, or the
     * assignment throws ClassCastException.
     */
    @NonNull
    public final TextView babyNameImageView;

    @NonNull
    public final ImageView babyPortraitImageView;

    @NonNull
    public final TextView babyWeightTextView;

    @NonNull
    public final LinearLayout baobaoziliaoLinearLayout;

    @NonNull
    public final TextView benefitPackageExpireTextView;

    @NonNull
    public final RecyclerView changjianbingRecy;

    /**
     * A LineChart from the imported charting package. bind requires the layout to contain it under
     * R.id.chart.
     */
    @NonNull
    public final LineChart chart;

    @NonNull
    public final LinearLayout editBabyLinearLayout;

    @NonNull
    public final TextView editGrowthTextView;

    @NonNull
    public final LinearLayout growAllLinearLayout;

    @NonNull
    public final TextView headCircumferenceTextView;

    @NonNull
    public final RadioButton headRadioButton;

    @NonNull
    public final RadioButton heightRadioButton;

    @NonNull
    public final RadioGroup hwhRadioGroup;

    @NonNull
    public final RecyclerView indexRecy;

    @NonNull
    public final RecyclerView newsRecy;

    @NonNull
    public final CarouselViewPager parentingCarouselViewPager;

    @NonNull
    public final CarouselViewPager planCarouselViewPager;

    @NonNull
    public final CarouselViewPager planVideoCarouselViewPager;

    @NonNull
    public final ImageView purchasImageView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * A SmartRefreshLayout from the imported refresh library. Like every other field here, it is a
     * direct reference found by id, not a wrapper.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final LinearLayout rightLinearLayout;

    @NonNull
    public final RecyclerView rightsRecyclerView;

    @NonNull
    public final ImageView shouhuImageView;

    @NonNull
    public final ImageView shouhuingImageView;

    @NonNull
    public final RecyclerView videoRecy;

    @NonNull
    public final TextView wanshanTextView;

    @NonNull
    public final RadioButton weightRadioButton;

    @NonNull
    public final ImageView zhankaiImageView;

    /**
     * Takes one argument per field in declaration order, with the root first. bind supplies them
     * only after every lookup has succeeded, so no argument is null when this runs.
     */
    private ActivityPediatricHomeBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout allDoctorLl, @NonNull TextView babyBMITextView,
            @NonNull LinearLayout babyBottomView,
            @NonNull CarouselViewPager babyCarouselViewPager,
            @NonNull TextView babyCurrentAgeTextView, @NonNull TextView babyHeightTextView,
            @NonNull LinearLayout babyIntegrityLinearLayout,
            @NonNull ProgressRing babyIntegrityProgressRing,
            @NonNull TextView babyIntegrityTextView, @NonNull View babyMengban,
            @NonNull TextView babyNameImageView, @NonNull ImageView babyPortraitImageView,
            @NonNull TextView babyWeightTextView, @NonNull LinearLayout baobaoziliaoLinearLayout,
            @NonNull TextView benefitPackageExpireTextView,
            @NonNull RecyclerView changjianbingRecy, @NonNull LineChart chart,
            @NonNull LinearLayout editBabyLinearLayout, @NonNull TextView editGrowthTextView,
            @NonNull LinearLayout growAllLinearLayout,
            @NonNull TextView headCircumferenceTextView, @NonNull RadioButton headRadioButton,
            @NonNull RadioButton heightRadioButton, @NonNull RadioGroup hwhRadioGroup,
            @NonNull RecyclerView indexRecy, @NonNull RecyclerView newsRecy,
            @NonNull CarouselViewPager parentingCarouselViewPager,
            @NonNull CarouselViewPager planCarouselViewPager,
            @NonNull CarouselViewPager planVideoCarouselViewPager,
            @NonNull ImageView purchasImageView, @NonNull RecyclerView recyclerView,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout rightLinearLayout,
            @NonNull RecyclerView rightsRecyclerView, @NonNull ImageView shouhuImageView,
            @NonNull ImageView shouhuingImageView, @NonNull RecyclerView videoRecy,
            @NonNull TextView wanshanTextView, @NonNull RadioButton weightRadioButton,
            @NonNull ImageView zhankaiImageView) {
        // Only stores the references. Nothing is validated here because bind has already rejected
        // every null.
        this.rootView = rootView;
        this.allDoctorLl = allDoctorLl;
        this.babyBMITextView = babyBMITextView;
        this.babyBottomView = babyBottomView;
        this.babyCarouselViewPager = babyCarouselViewPager;
        this.babyCurrentAgeTextView = babyCurrentAgeTextView;
        this.babyHeightTextView = babyHeightTextView;
        this.babyIntegrityLinearLayout = babyIntegrityLinearLayout;
        this.babyIntegrityProgressRing = babyIntegrityProgressRing;
        this.babyIntegrityTextView = babyIntegrityTextView;
        this.babyMengban = babyMengban;
        this.babyNameImageView = babyNameImageView;
        this.babyPortraitImageView = babyPortraitImageView;
        this.babyWeightTextView = babyWeightTextView;
        this.baobaoziliaoLinearLayout = baobaoziliaoLinearLayout;
        this.benefitPackageExpireTextView = benefitPackageExpireTextView;
        this.changjianbingRecy = changjianbingRecy;
        this.chart = chart;
        this.editBabyLinearLayout = editBabyLinearLayout;
        this.editGrowthTextView = editGrowthTextView;
        this.growAllLinearLayout = growAllLinearLayout;
        this.headCircumferenceTextView = headCircumferenceTextView;
        this.headRadioButton = headRadioButton;
        this.heightRadioButton = heightRadioButton;
        this.hwhRadioGroup = hwhRadioGroup;
        this.indexRecy = indexRecy;
        this.newsRecy = newsRecy;
        this.parentingCarouselViewPager = parentingCarouselViewPager;
        this.planCarouselViewPager = planCarouselViewPager;
        this.planVideoCarouselViewPager = planVideoCarouselViewPager;
        this.purchasImageView = purchasImageView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.rightLinearLayout = rightLinearLayout;
        this.rightsRecyclerView = rightsRecyclerView;
        this.shouhuImageView = shouhuImageView;
        this.shouhuingImageView = shouhuingImageView;
        this.videoRecy = videoRecy;
        this.wanshanTextView = wanshanTextView;
        this.weightRadioButton = weightRadioButton;
        this.zhankaiImageView = zhankaiImageView;
    }

    /**
     * Returns the same LinearLayout that was handed to bind. On the inflate paths that is the
     * freshly inflated layout root.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment. The root therefore gets no layout parameters from
     * a parent and must be added to a hierarchy by the caller.
     */
    @NonNull
    public static ActivityPediatricHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates activity_pediatric_home and binds it. parent may be null only when attachToParent
     * is false, because a true flag leads to parent.addView, and a null parent there throws
     * NullPointerException.
     */
    @NonNull
    public static ActivityPediatricHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater, even when attachToParent is true. The parent is
        // given only so the root's layout_ attributes produce matching layout parameters. Not
        // attaching also makes the inflater return the layout's own root rather than the parent,
        // and that root is what bind must receive.
        View root = inflater.inflate(R.layout.activity_pediatric_home, parent, false);
        // Attaching is done by hand after inflation so root stays the layout's own LinearLayout.
        // For example, inflate(inflater, container, true) adds root to container and still returns
        // a binding whose getRoot is root, not container.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any id missing from the freshly inflated layout surfaces here as the
        // NullPointerException thrown by bind.
        return bind(root);
    }

    /**
     * Looks up all forty child views under rootView in a fixed order and returns a binding only if
     * every one is found. rootView itself must be a LinearLayout, since it is cast at the end.
     * Works on any view tree that meets these rules, not only one inflated by this class.
     */
    @NonNull
    public static ActivityPediatricHomeBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be named in the exception.
        int id;
        // The labelled block gives failure a single exit: every null check breaks out of it to the
        // throw below. The only normal way out is the return at its end, so code after the block
        // runs only when a view is missing.
        missingId: {
            // findViewById searches rootView and its descendants, so these ids may sit at any
            // depth in the layout. The first absent id in this sequence decides the error, even if
            // later ids are missing too.
            id = R.id.allDoctor_ll;
            LinearLayout allDoctorLl = rootView.findViewById(id);
            if (allDoctorLl == null) {
                break missingId;
            }

            id = R.id.babyBMI_TextView;
            TextView babyBMITextView = rootView.findViewById(id);
            if (babyBMITextView == null) {
                break missingId;
            }

            id = R.id.baby_bottomView;
            LinearLayout babyBottomView = rootView.findViewById(id);
            if (babyBottomView == null) {
                break missingId;
            }

            id = R.id.baby_CarouselViewPager;
            CarouselViewPager babyCarouselViewPager = rootView.findViewById(id);
            if (babyCarouselViewPager == null) {
                break missingId;
            }

            id = R.id.babyCurrentAge_TextView;
            TextView babyCurrentAgeTextView = rootView.findViewById(id);
            if (babyCurrentAgeTextView == null) {
                break missingId;
            }

            id = R.id.babyHeight_TextView;
            TextView babyHeightTextView = rootView.findViewById(id);
            if (babyHeightTextView == null) {
                break missingId;
            }

            id = R.id.babyIntegrity_LinearLayout;
            LinearLayout babyIntegrityLinearLayout = rootView.findViewById(id);
            if (babyIntegrityLinearLayout == null) {
                break missingId;
            }

            id = R.id.babyIntegrity_ProgressRing;
            ProgressRing babyIntegrityProgressRing = rootView.findViewById(id);
            if (babyIntegrityProgressRing == null) {
                break missingId;
            }

            id = R.id.babyIntegrity_TextView;
            TextView babyIntegrityTextView = rootView.findViewById(id);
            if (babyIntegrityTextView == null) {
                break missingId;
            }

            // No narrower type is required here, so the assignment to View cannot fail for a found
            // view.
            id = R.id.baby_mengban;
            View babyMengban = rootView.findViewById(id);
            if (babyMengban == null) {
                break missingId;
            }

            id = R.id.babyName_ImageView;
            TextView babyNameImageView = rootView.findViewById(id);
            if (babyNameImageView == null) {
                break missingId;
            }

            id = R.id.babyPortrait_ImageView;
            ImageView babyPortraitImageView = rootView.findViewById(id);
            if (babyPortraitImageView == null) {
                break missingId;
            }

            id = R.id.babyWeight_TextView;
            TextView babyWeightTextView = rootView.findViewById(id);
            if (babyWeightTextView == null) {
                break missingId;
            }

            id = R.id.baobaoziliao_LinearLayout;
            LinearLayout baobaoziliaoLinearLayout = rootView.findViewById(id);
            if (baobaoziliaoLinearLayout == null) {
                break missingId;
            }

            id = R.id.benefitPackageExpire_TextView;
            TextView benefitPackageExpireTextView = rootView.findViewById(id);
            if (benefitPackageExpireTextView == null) {
                break missingId;
            }

            id = R.id.changjianbing_Recy;
            RecyclerView changjianbingRecy = rootView.findViewById(id);
            if (changjianbingRecy == null) {
                break missingId;
            }

            // Example: if the layout lacks R.id.chart, the sixteen lookups above succeed. id then
            // still holds R.id.chart when the break below runs, and the exception names chart
            // rather than any later missing id.
            id = R.id.chart;
            LineChart chart = rootView.findViewById(id);
            if (chart == null) {
                break missingId;
            }

            id = R.id.editBaby_LinearLayout;
            LinearLayout editBabyLinearLayout = rootView.findViewById(id);
            if (editBabyLinearLayout == null) {
                break missingId;
            }

            id = R.id.editGrowth_TextView;
            TextView editGrowthTextView = rootView.findViewById(id);
            if (editGrowthTextView == null) {
                break missingId;
            }

            id = R.id.growAll_LinearLayout;
            LinearLayout growAllLinearLayout = rootView.findViewById(id);
            if (growAllLinearLayout == null) {
                break missingId;
            }

            id = R.id.headCircumference_TextView;
            TextView headCircumferenceTextView = rootView.findViewById(id);
            if (headCircumferenceTextView == null) {
                break missingId;
            }

            id = R.id.head_RadioButton;
            RadioButton headRadioButton = rootView.findViewById(id);
            if (headRadioButton == null) {
                break missingId;
            }

            id = R.id.height_RadioButton;
            RadioButton heightRadioButton = rootView.findViewById(id);
            if (heightRadioButton == null) {
                break missingId;
            }

            // The RadioGroup is looked up separately from the three RadioButtons. bind does not
            // check that the buttons are children of this group, only that each id exists
            // somewhere under rootView.
            id = R.id.hwh_RadioGroup;
            RadioGroup hwhRadioGroup = rootView.findViewById(id);
            if (hwhRadioGroup == null) {
                break missingId;
            }

            id = R.id.index_Recy;
            RecyclerView indexRecy = rootView.findViewById(id);
            if (indexRecy == null) {
                break missingId;
            }

            id = R.id.news_recy;
            RecyclerView newsRecy = rootView.findViewById(id);
            if (newsRecy == null) {
                break missingId;
            }

            id = R.id.parenting_CarouselViewPager;
            CarouselViewPager parentingCarouselViewPager = rootView.findViewById(id);
            if (parentingCarouselViewPager == null) {
                break missingId;
            }

            id = R.id.plan_CarouselViewPager;
            CarouselViewPager planCarouselViewPager = rootView.findViewById(id);
            if (planCarouselViewPager == null) {
                break missingId;
            }

            id = R.id.planVideo_CarouselViewPager;
            CarouselViewPager planVideoCarouselViewPager = rootView.findViewById(id);
            if (planVideoCarouselViewPager == null) {
                break missingId;
            }

            id = R.id.purchas_ImageView;
            ImageView purchasImageView = rootView.findViewById(id);
            if (purchasImageView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.right_LinearLayout;
            LinearLayout rightLinearLayout = rootView.findViewById(id);
            if (rightLinearLayout == null) {
                break missingId;
            }

            id = R.id.rights_RecyclerView;
            RecyclerView rightsRecyclerView = rootView.findViewById(id);
            if (rightsRecyclerView == null) {
                break missingId;
            }

            id = R.id.shouhu_ImageView;
            ImageView shouhuImageView = rootView.findViewById(id);
            if (shouhuImageView == null) {
                break missingId;
            }

            id = R.id.shouhuing_ImageView;
            ImageView shouhuingImageView = rootView.findViewById(id);
            if (shouhuingImageView == null) {
                break missingId;
            }

            id = R.id.videoRecy;
            RecyclerView videoRecy = rootView.findViewById(id);
            if (videoRecy == null) {
                break missingId;
            }

            id = R.id.wanshan_TextView;
            TextView wanshanTextView = rootView.findViewById(id);
            if (wanshanTextView == null) {
                break missingId;
            }

            id = R.id.weight_RadioButton;
            RadioButton weightRadioButton = rootView.findViewById(id);
            if (weightRadioButton == null) {
                break missingId;
            }

            id = R.id.zhankai_ImageView;
            ImageView zhankaiImageView = rootView.findViewById(id);
            if (zhankaiImageView == null) {
                break missingId;
            }

            // Reached only after all forty lookups returned non-null. The cast of rootView to
            // LinearLayout happens here, after the lookups, so a root of another type passes every
            // lookup and then fails with ClassCastException instead of the missing-view exception.
            return new ActivityPediatricHomeBinding((LinearLayout) rootView, allDoctorLl,
                    babyBMITextView, babyBottomView, babyCarouselViewPager, babyCurrentAgeTextView,
                    babyHeightTextView, babyIntegrityLinearLayout, babyIntegrityProgressRing,
                    babyIntegrityTextView, babyMengban, babyNameImageView, babyPortraitImageView,
                    babyWeightTextView, baobaoziliaoLinearLayout, benefitPackageExpireTextView,
                    changjianbingRecy, chart, editBabyLinearLayout, editGrowthTextView,
                    growAllLinearLayout, headCircumferenceTextView, headRadioButton,
                    heightRadioButton, hwhRadioGroup, indexRecy, newsRecy,
                    parentingCarouselViewPager, planCarouselViewPager, planVideoCarouselViewPager,
                    purchasImageView, recyclerView, refreshLayout, rightLinearLayout,
                    rightsRecyclerView, shouhuImageView, shouhuingImageView, videoRecy,
                    wanshanTextView, weightRadioButton, zhankaiImageView);
        }
        // Reached only through a break, with id holding the first missing id in the sequence.
        // getResourceName turns that number into its package:type/entry name, so the message is
        // readable without looking the id up.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps the @NonNull contract of bind and of both
        // inflate methods, which return bind's result directly.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
