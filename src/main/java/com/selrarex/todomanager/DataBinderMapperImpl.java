package com.selrarex.todomanager;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import app.databinding.ToolbarTextBindingImpl;
import app.databinding.FrameToolbarBindingImpl;
import app.databinding.RecyclerToolbarBindingImpl;
import app.databinding.LinearFrameToolbarBindingImpl;
import app.databinding.ActivityFeedbackBindingImpl;
import app.databinding.ActivityFingerBindingImpl;
import app.databinding.ActivityMainBindingImpl;
import app.databinding.ActivityRecordBindingImpl;
import app.databinding.ActivitySettingBindingImpl;
import app.databinding.ActivitySortBindingImpl;
import app.databinding.ActivityWebBindingImpl;
import app.databinding.ToolbarLayoutBinding;
import app.databinding.RecyclerLayoutBinding;
import app.databinding.LottieFabBindingImpl;
import app.databinding.CardLottieBindingImpl;
import app.databinding.CardLottieTextBindingImpl;
import app.databinding.CardImageBindingImpl;
import app.databinding.VhDateBinding;
import app.databinding.VhDoneContainerBinding;
import app.databinding.VhSortBinding;
import app.databinding.VhTodoBinding;
import app.databinding.ViewBgSelectBinding;
import app.databinding.ViewEdittextBinding;
import app.databinding.PatternLockBinding;
import app.databinding.InputLayoutBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps each known layout resource to a binding class, checking the root view's tag first.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

	/**
	 * Local ids start at 1 because SparseIntArray.get returns 0 for an absent key, and the lookups
	 * below treat 0 as an unknown layout.
	 */
	private static final int LAYOUT_ACTIVITYABOUT = 1;

	private static final int LAYOUT_ACTIVITYCATEGORY = 2;

	private static final int LAYOUT_ACTIVITYDONE = 3;

	private static final int LAYOUT_ACTIVITYEXPORTIMAGE = 4;

	private static final int LAYOUT_ACTIVITYFEEDBACK = 5;

	private static final int LAYOUT_ACTIVITYFINGER = 6;

	private static final int LAYOUT_ACTIVITYMAIN = 7;

	private static final int LAYOUT_ACTIVITYRECORD = 8;

	private static final int LAYOUT_ACTIVITYSETTING = 9;

	private static final int LAYOUT_ACTIVITYSORT = 10;

	private static final int LAYOUT_ACTIVITYWEB = 11;

	private static final int LAYOUT_ACTIVITYWIDGETLISTCONFIG = 12;

	private static final int LAYOUT_FRAGMENTCATEGORY = 13;

	private static final int LAYOUT_FRAGMENTLIST = 14;

	private static final int LAYOUT_VHBG = 15;

	private static final int LAYOUT_VHCATEGORY = 16;

	private static final int LAYOUT_VHCATEGORYADD = 17;

	private static final int LAYOUT_VHDATE = 18;

	private static final int LAYOUT_VHDONECONTAINER = 19;

	private static final int LAYOUT_VHSORT = 20;

	private static final int LAYOUT_VHTODO = 21;

	private static final int LAYOUT_VIEWBGSELECT = 22;

	private static final int LAYOUT_VIEWEDITTEXT = 23;

	private static final int LAYOUT_VIEWPATTERN = 24;

	private static final int LAYOUT_VIEWRECORD = 25;

	/**
	 * The capacity of 25 matches the entries put below. Adding a layout means a new constant, a
	 * put here and a case in getDataBinder.
	 */
	public static final SparseIntArray layoutIds = new SparseIntArray(25);

	static {
		// Keys are resource ids and values are the local constants. Two resources must never share
		// a constant, or the wrong case would run.
		layoutIds.put(R.layout.a2, LAYOUT_ACTIVITYABOUT);
		layoutIds.put(R.layout.a3, LAYOUT_ACTIVITYCATEGORY);
		layoutIds.put(R.layout.a4, LAYOUT_ACTIVITYDONE);
		layoutIds.put(R.layout.a5, LAYOUT_ACTIVITYEXPORTIMAGE);
		layoutIds.put(R.layout.a6, LAYOUT_ACTIVITYFEEDBACK);
		layoutIds.put(R.layout.a7, LAYOUT_ACTIVITYFINGER);
		layoutIds.put(R.layout.a8, LAYOUT_ACTIVITYMAIN);
		layoutIds.put(R.layout.a9, LAYOUT_ACTIVITYRECORD);
		layoutIds.put(R.layout.a_, LAYOUT_ACTIVITYSETTING);
		layoutIds.put(R.layout.aa, LAYOUT_ACTIVITYSORT);
		layoutIds.put(R.layout.ab, LAYOUT_ACTIVITYWEB);
		layoutIds.put(R.layout.ac, LAYOUT_ACTIVITYWIDGETLISTCONFIG);
		layoutIds.put(R.layout.au, LAYOUT_FRAGMENTCATEGORY);
		layoutIds.put(R.layout.av, LAYOUT_FRAGMENTLIST);
		layoutIds.put(R.layout.cu, LAYOUT_VHBG);
		layoutIds.put(R.layout.cv, LAYOUT_VHCATEGORY);
		layoutIds.put(R.layout.cw, LAYOUT_VHCATEGORYADD);
		layoutIds.put(R.layout.cx, LAYOUT_VHDATE);
		layoutIds.put(R.layout.cy, LAYOUT_VHDONECONTAINER);
		layoutIds.put(R.layout.cz, LAYOUT_VHSORT);
		layoutIds.put(R.layout.d0, LAYOUT_VHTODO);
		layoutIds.put(R.layout.d1, LAYOUT_VIEWBGSELECT);
		layoutIds.put(R.layout.d3, LAYOUT_VIEWEDITTEXT);
		layoutIds.put(R.layout.d5, LAYOUT_VIEWPATTERN);
		layoutIds.put(R.layout.d6, LAYOUT_VIEWRECORD);
	}

	@Override
	public List<DataBinderMapper> collectDependencies() {
		ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
		result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
		return result;
	}

	/**
	 * Builds the binding for a single root view. layoutId must be an R.layout value, not one of
	 * the local constants.
	 */
	@Override
	 public ViewDataBinding getDataBinder(final DataBindingComponent bindingComponent, View view, int layoutId) {
		// A value of 0 means the layout is not in the table, and the method returns null instead
		// of throwing.
		int localizedLayoutId = layoutIds.get(layoutId);
		if(localizedLayoutId > 0) {
			final Object tag = view.getTag();
			// A known layout whose root view has no tag throws a RuntimeException rather than
			// returning null.
			if(tag == null) {
				throw new RuntimeException("view must have a tag");
			}
			// Each case accepts only the tag "layout/<name>_0"; any other tag throws
			// IllegalArgumentException with the received value. The binding class is fixed per
			// case and does not always follow the layout name: activity_about yields
			// ToolbarTextBindingImpl and vh_bg yields CardLottieBindingImpl.
			switch(localizedLayoutId) {
				case  LAYOUT_ACTIVITYABOUT: {
					if("layout/activity_about_0".equals(tag)) {
						return new ToolbarTextBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
				}
				case  LAYOUT_ACTIVITYCATEGORY: {
					if("layout/activity_category_0".equals(tag)) {
						return new FrameToolbarBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for activity_category is invalid. Received: " + tag);
				}
				case  LAYOUT_ACTIVITYDONE: {
					if("layout/activity_done_0".equals(tag)) {
						return new RecyclerToolbarBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for activity_done is invalid. Received: " + tag);
				}
				case  LAYOUT_ACTIVITYEXPORTIMAGE: {
					if("layout/activity_export_image_0".equals(tag)) {
						return new LinearFrameToolbarBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for activity_export_image is invalid. Received: " + tag);
				}
				case  LAYOUT_ACTIVITYFEEDBACK: {
					if("layout/activity_feedback_0".equals(tag)) {
						return new ActivityFeedbackBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
				}
				case  LAYOUT_ACTIVITYFINGER: {
					if("layout/activity_finger_0".equals(tag)) {
						return new ActivityFingerBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for activity_finger is invalid. Received: " + tag);
				}
				case  LAYOUT_ACTIVITYMAIN: {
					if("layout/activity_main_0".equals(tag)) {
						return new ActivityMainBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
				}
				case  LAYOUT_ACTIVITYRECORD: {
					if("layout/activity_record_0".equals(tag)) {
						return new ActivityRecordBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for activity_record is invalid. Received: " + tag);
				}
				case  LAYOUT_ACTIVITYSETTING: {
					if("layout/activity_setting_0".equals(tag)) {
						return new ActivitySettingBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
				}
				case  LAYOUT_ACTIVITYSORT: {
					if("layout/activity_sort_0".equals(tag)) {
						return new ActivitySortBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for activity_sort is invalid. Received: " + tag);
				}
				case  LAYOUT_ACTIVITYWEB: {
					if("layout/activity_web_0".equals(tag)) {
						return new ActivityWebBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
				}
				case  LAYOUT_ACTIVITYWIDGETLISTCONFIG: {
					if("layout/activity_widget_list_config_0".equals(tag)) {
						return new ToolbarLayoutBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for activity_widget_list_config is invalid. Received: " + tag);
				}
				case  LAYOUT_FRAGMENTCATEGORY: {
					if("layout/fragment_category_0".equals(tag)) {
						return new RecyclerLayoutBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for fragment_category is invalid. Received: " + tag);
				}
				case  LAYOUT_FRAGMENTLIST: {
					if("layout/fragment_list_0".equals(tag)) {
						return new LottieFabBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for fragment_list is invalid. Received: " + tag);
				}
				case  LAYOUT_VHBG: {
					if("layout/vh_bg_0".equals(tag)) {
						return new CardLottieBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for vh_bg is invalid. Received: " + tag);
				}
				case  LAYOUT_VHCATEGORY: {
					if("layout/vh_category_0".equals(tag)) {
						return new CardLottieTextBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for vh_category is invalid. Received: " + tag);
				}
				case  LAYOUT_VHCATEGORYADD: {
					if("layout/vh_category_add_0".equals(tag)) {
						return new CardImageBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for vh_category_add is invalid. Received: " + tag);
				}
				case  LAYOUT_VHDATE: {
					if("layout/vh_date_0".equals(tag)) {
						return new VhDateBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for vh_date is invalid. Received: " + tag);
				}
				case  LAYOUT_VHDONECONTAINER: {
					if("layout/vh_done_container_0".equals(tag)) {
						return new VhDoneContainerBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for vh_done_container is invalid. Received: " + tag);
				}
				case  LAYOUT_VHSORT: {
					if("layout/vh_sort_0".equals(tag)) {
						return new VhSortBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for vh_sort is invalid. Received: " + tag);
				}
				case  LAYOUT_VHTODO: {
					if("layout/vh_todo_0".equals(tag)) {
						return new VhTodoBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for vh_todo is invalid. Received: " + tag);
				}
				case  LAYOUT_VIEWBGSELECT: {
					if("layout/view_bg_select_0".equals(tag)) {
						return new ViewBgSelectBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for view_bg_select is invalid. Received: " + tag);
				}
				case  LAYOUT_VIEWEDITTEXT: {
					if("layout/view_edittext_0".equals(tag)) {
						return new ViewEdittextBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for view_edittext is invalid. Received: " + tag);
				}
				case  LAYOUT_VIEWPATTERN: {
					if("layout/view_pattern_0".equals(tag)) {
						return new PatternLockBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for view_pattern is invalid. Received: " + tag);
				}
				case  LAYOUT_VIEWRECORD: {
					if("layout/view_record_0".equals(tag)) {
						return new InputLayoutBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for view_record is invalid. Received: " + tag);
				}
			}
		}
		// Reached only for unknown layouts; every known case either returns a binding or throws.
		return null;
	}

	@Override
	 public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
		// A null or empty view array returns null before any lookup, so views[0] below is always
		// present.
		if(views == null || views.length == 0) {
			return null;
		}
		int localizedLayoutId = layoutIds.get(layoutId);
		if(localizedLayoutId > 0) {
			// Only the first view's tag is checked; a known layout with an untagged first view
			// throws.
			final Object tag = views[0].getTag();
			if(tag == null) {
				throw new RuntimeException("view must have a tag");
			}
			switch(localizedLayoutId) {
			}
		}
		return null;
	}
}
