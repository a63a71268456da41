/*
 * Collects an activity's name, place, details, type, three times, a sign-up limit, the checkLin
 * flag and pictures, then posts them to the server as a PostCommunity. onCreate builds the picture
 * grid and the picker dialogs, and starts an asynchronous GET of activity types. That response
 * creates the type dialog, which onMyClick must have before a submit can pass validation. Picked
 * images come back as ImageEvent objects in onEvent, told apart by the 109/110 tags the grid click
 * handler sent with each picker request. A successful post finishes the screen and posts refresh
 * events for the activity lists, and onDestroy dismisses every dialog that exists.
 */
package com.zennoren.ruobilinapp.Activity.Community;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.andware.volley.Request;
import com.andware.volley.VolleyError;
import com.zennoren.ruobilinapp.Activity.Abs.MySubActivity;
import com.zennoren.ruobilinapp.Activity.Common.WebDateActivity;
import com.zennoren.ruobilinapp.Adapter.ImageAddGridAdapter;
import com.zennoren.ruobilinapp.App.AppConfig;
import com.zennoren.ruobilinapp.App.MyApplication;
import com.zennoren.ruobilinapp.DBService.UserDaoService;
import com.zennoren.ruobilinapp.Dialog.ActivityTypeDialog;
import com.zennoren.ruobilinapp.Dialog.JoinNumDialog;
import com.zennoren.ruobilinapp.Dialog.TimeDialog;
import com.zennoren.ruobilinapp.Event.RefreshEvent;
import com.zennoren.ruobilinapp.Model.Activity.ActivityType;
import com.zennoren.ruobilinapp.Model.Activity.Image;
import com.zennoren.ruobilinapp.Model.Activity.PostCommunity;
import com.zennoren.ruobilinapp.Model.AddImageItem;
import com.zennoren.ruobilinapp.Model.WebModel;
import com.zennoren.ruobilinapp.R;
import com.zennoren.ruobilinapp.Utils.MyResponseCallback;
import com.zennoren.ruobilinapp.Utils.TokenUtils;
import com.zennoren.ruobilinapp.View.CustomButton;
import com.zennoren.ruobilinapp.View.CustomCheckBox;
import com.zennoren.ruobilinapp.View.CustomEdittext;
import com.zennoren.ruobilinapp.View.CustomTextView;
import com.zennoren.tuolsframework.Model.User;
import com.zennoren.tuolsframework.Model.UserDao;
import com.zennoren.tuolsframework.MyEvent.BaseEvent;
import com.zennoren.tuolsframework.MyEvent.ImageEvent;
import com.zennoren.tuolsframework.commonUtils.basicUtils.ImageBaseTools;
import com.zennoren.tuolsframework.myAdapter.MyAbsAdapter;
import com.zennoren.tuolsframework.ui.NoScrollGridView;
import com.zennoren.tuolsframework.ui.ToastUtil;
import com.zennoren.tuolsframework.volleyFramework.BaseApi;
import com.zennoren.tuolsframework.volleyFramework.BaseVolley;
import com.zennoren.tuolsframework.wq.photo.MediaChoseActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 发起活动
 */
public class CreateCommunityActivity extends MySubActivity {
    @InjectView(R.id.toolbar) Toolbar toolbar;
    @InjectView(R.id.topLeftBt) Button topLeftBt;
    @InjectView(R.id.leftArea) LinearLayout leftArea;
    @InjectView(R.id.topRightBt) Button topRightBt;
    @InjectView(R.id.rightArea) LinearLayout rightArea;
    @InjectView(R.id.toolbarTitle) TextView toolbarTitle;
    @InjectView(R.id.centerArea) LinearLayout centerArea;
    @InjectView(R.id.communityNameEdit) CustomEdittext communityNameEdit;// 活动名称
    @InjectView(R.id.communityTypeEdit) CustomEdittext communityTypeEdit;// 活动类型
    @InjectView(R.id.communityRosterLimit) CustomEdittext communityRosterLimit;// 限制报名人数
    @InjectView(R.id.positonEdit) CustomEdittext positonEdit;// 活动位置
    @InjectView(R.id.startTimeEdit) CustomEdittext startTimeEdit;// 开始时间
    @InjectView(R.id.endTimeEdit) CustomEdittext endTimeEdit;// 结束时间
    @InjectView(R.id.signUpTimeEdit) CustomEdittext signUpTimeEdit;// 报名截止时间
    @InjectView(R.id.communityDetailEdit) CustomEdittext communityDetailEdit;// 活动详情
    @InjectView(R.id.commitCommunity) CustomButton commitCommunity;
    @InjectView(R.id.imageGrid) NoScrollGridView imageGrid;
    @InjectView(R.id.checkLin) CustomCheckBox checkLin;// 带上邻空间?
    @InjectView(R.id.userIntroduce) CustomTextView userIntroduce;// 邻空间使用规则说明

    /**
     * Mirrors checkLin's state through the listener set in onCreate; submitCommunity sends it as
     * "1" when true and "0" otherwise.
     */
    boolean isChecked = false;

    private ImageAddGridAdapter imageAdapter;
    /**
     * Grid model whose last element is the add cell (isLast true, no bitmap), with image cells
     * before it. onEvent keeps that order, and submitCommunity skips items without a bitmap, so
     * the add cell is never uploaded.
     */
    List<AddImageItem> imageItems = new ArrayList<>();// 活动图片

    /**
     * Read once in onCreate and may be null; it is only used in postCommunity, to decide whether a
     * token is attached.
     */
    private User currentUser;

    ActivityTypeDialog activityTypeDialog;
    private TimeDialog startTimeDialog;
    private TimeDialog endTimeDialog;
    private JoinNumDialog joinNumDialog;
    private TimeDialog signUpTimeDialog;

    List<ActivityType> activityTypes = new ArrayList<>();
    /**
     * Set to the first type's id when the types load, but onMyClick overwrites it with the
     * dialog's current id before submitting, so the dialog's value is the one that is sent.
     */
    String activityTypeId;
    /**
     * Index of the image cell to overwrite. The grid click handler sets it just before a tag-110
     * pick, and onEvent reads it when that result arrives; an add-cell tap resets it to -1.
     */
    int selectedImageIndex = -1;

    /**
     * Shared by every decode in onEvent; it is configured in onCreate, before any picker can be
     * opened.
     */
    private BitmapFactory.Options decodeOptions = new BitmapFactory.Options();

    @Override
    public String setTitle() {
        return "发布活动";
    }

    @Override
    public int getMyLayoutResource() {
        return R.layout.activity_creat_roommate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A sample size of 2 halves both dimensions, so a 4000x3000 photo decodes to 2000x1500.
        // RGB_565 stores 2 bytes per pixel with no alpha, giving 2000*1500*2 = 6,000,000 bytes
        // instead of 48,000,000 for a full-size ARGB_8888 decode.
        decodeOptions.inSampleSize = 2;
        decodeOptions.inMutable = true;
        decodeOptions.inPurgeable = true;
        decodeOptions.inInputShareable = true;
        decodeOptions.inPreferredConfig = Bitmap.Config.RGB_565;

        // Looks up the stored user whose IsCurrent property equals true.
        currentUser = UserDaoService.getInstance(getContext()).query(UserDao.Properties.IsCurrent.eq(true));

        checkLin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isCheck) {
                isChecked = isCheck;
            }
        });


        // Seeds the list with the add cell so an empty grid still shows one tappable cell; the
        // tag-109 branch of onEvent relies on this trailing cell being there when it removes the
        // last element.
        AddImageItem addImageItem = new AddImageItem();
        addImageItem.setIsLast(true);
        imageItems.add(addImageItem);
        imageAdapter = new ImageAddGridAdapter(CreateCommunityActivity.this, imageItems);
        imageGrid.setAdapter(imageAdapter);
        imageAdapter.setiMyItemSelectListener(new MyAbsAdapter.IMyItemSelectListener() {
            @Override
            public void onItemClieck(View v, int position) {
                // The last cell (the add cell) starts multi-select (tag 109, up to 6 per
                // pick), appending to the list. Any image cell starts single select (tag 110) to
                // replace that image. selectedImageIndex -1 marks that there is no replacement
                // target.
                if (position == 0 && imageItems.size() == 1) {
                    // Reached only when the list holds just the add cell; position 0 is then also
                    // the last index, so this branch launches the same multi-select request as the
                    // next one.
                    selectedImageIndex = -1;

                    Intent intent = new Intent(getContext(), MediaChoseActivity.class);
                    intent.putExtra("chose_mode", 1);//图片多选
                    intent.putExtra("max_chose_count", 6);//最多选择6张
                    intent.putExtra("tag", 109);
                    startActivityForResult(intent, 109);
                }  else if (position == imageItems.size() - 1) {

                    selectedImageIndex = -1;

                    Intent intent = new Intent(getContext(), MediaChoseActivity.class);
                    intent.putExtra("chose_mode", 1);//图片多选
                    intent.putExtra("max_chose_count", 6);//最多选择6张
                    intent.putExtra("tag", 109);
                    startActivityForResult(intent, 109);
                } else {

                    // Remembered so the tag-110 result handled in onEvent knows which cell to
                    // overwrite; the request code and the "tag" extra carry the same value.
                    selectedImageIndex = position;

                    Intent intent = new Intent(getContext(), MediaChoseActivity.class);
                    intent.putExtra("chose_mode", 0);//图片单选
                    intent.putExtra("max_chose_count", 6);//最多选择6张
                    intent.putExtra("tag", 110);
                    startActivityForResult(intent, 110);
                }
            }
        });

        // Asynchronous: until its success callback runs, activityTypeDialog stays null, so tapping
        // the type field does nothing and a submit stops at the type check.
        loadActivityTypes();

        // 开始时间弹窗
        startTimeDialog = new TimeDialog(CreateCommunityActivity.this);
        // The time dialogs only write the picked text into their fields. onMyClick reads those
        // fields back as the submitted strings, checking only that each is non-empty, not how
        // start, end and sign-up times compare.
        startTimeDialog.setiSelectListener(new TimeDialog.ISelectListener() {
            @Override
            public void onItemSelect(View v, String selectedText) {
                startTimeEdit.setText(selectedText);
            }
        });

        // 结束时间弹窗
        endTimeDialog = new TimeDialog(CreateCommunityActivity.this);
        endTimeDialog.setiSelectListener(new TimeDialog.ISelectListener() {
            @Override
            public void onItemSelect(View v, String selectedText) {
                endTimeEdit.setText(selectedText);
            }
        });

        // 报名人数弹窗
        joinNumDialog = new JoinNumDialog(CreateCommunityActivity.this);
        // The picked text is only shown in communityRosterLimit; submitCommunity takes the limit
        // from joinNumDialog.getCount(), not from this field.
        joinNumDialog.setiSelectListener(new JoinNumDialog.ISelectListener() {
            @Override
            public void onItemSelect(View v, String selectedText) {
                communityRosterLimit.setText(selectedText);
            }
        });

        // 报名截止时间
        signUpTimeDialog = new TimeDialog(CreateCommunityActivity.this);
        signUpTimeDialog.setiSelectListener(new TimeDialog.ISelectListener() {
            @Override
            public void onItemSelect(View v, String selectedText) {
                signUpTimeEdit.setText(selectedText);
            }
        });

        // Taps on these views are handled by the matching cases in onMyClick; the name, place and
        // detail fields are not listed and are only read at submit.
        addClickListener(commitCommunity);
        addClickListener(communityTypeEdit);
        addClickListener(startTimeEdit);
        addClickListener(endTimeEdit);
        addClickListener(signUpTimeEdit);
        addClickListener(userIntroduce);
        addClickListener(communityRosterLimit);

    }

    @Override
    public void onMyClick(View v) {
        switch (v.getId()) {
            // 发布活动
            case R.id.commitCommunity:
                // The checks run in a fixed order, and the first empty value shows its toast and
                // returns, so one tap reports at most one missing item. Pictures and the roster
                // limit are not checked, so a post with no pictures sends an empty pics list.
                String communityName = communityNameEdit.getText().toString();// 活动名称
                String communityPosition = positonEdit.getText().toString();// 活动位置
                String communityDetail = communityDetailEdit.getText().toString();// 活动详情
                String startTime = startTimeEdit.getText().toString();
                String endTime = endTimeEdit.getText().toString();
                String signUpTime = signUpTimeEdit.getText().toString();

                // 活动名称
                if (TextUtils.isEmpty(communityName)) {
                    ToastUtil.showShort(getContext(), "请输入活动名称");
                    return;
                }
                // 活动地址
                if (TextUtils.isEmpty(communityPosition)) {
                    ToastUtil.showShort(getContext(), "请输入活动地点");
                    return;
                }
                // 活动详情
                if (TextUtils.isEmpty(communityDetail)) {
                    ToastUtil.showShort(getContext(), "请输入活动详情内容");
                    return;
                }
                // 活动类型（类型列表未加载成功时弹窗为空）
                activityTypeId = activityTypeDialog != null ? activityTypeDialog.getmCurrentTypeId() : null;
                // TextUtils.isEmpty treats null and "" alike, so both a missing dialog and a
                // dialog reporting no id stop here.
                if (TextUtils.isEmpty(activityTypeId)) {
                    ToastUtil.showShort(getContext(), "请选择活动类型");
                    return;
                }
                // 活动开始时间
                if (TextUtils.isEmpty(startTime)) {
                    ToastUtil.showShort(getContext(), "请选择活动开始时间");
                    return;
                }

                // 活动结束时间
                if (TextUtils.isEmpty(endTime)) {
                    ToastUtil.showShort(getContext(), "请选择活动结束时间");
                    return;
                }

                // 报名截止时间
                if (TextUtils.isEmpty(signUpTime)) {
                    ToastUtil.showShort(getContext(), "请选择报名截止时间");
                    return;
                }

                // Reached only when all six strings and the type id are non-empty.
                submitCommunity(communityName, communityPosition, communityDetail, startTime, endTime, signUpTime);

                break;
            // 活动类型
            case R.id.communityTypeEdit:
                // The isShowing guard keeps a repeated tap from showing an already visible dialog
                // a second time; the other dialog cases use the same guard.
                if (activityTypeDialog != null && !activityTypeDialog.isShowing()) {
                    activityTypeDialog.show();
                }
                break;
            // 开始时间
            case R.id.startTimeEdit:
                if (startTimeDialog != null && !startTimeDialog.isShowing()) {
                    startTimeDialog.show();
                }
                break;
            // 结束时间
            case R.id.endTimeEdit:
                if (endTimeDialog != null && !endTimeDialog.isShowing()) {
                    endTimeDialog.show();
                }
                break;
            // 报名截止时间
            case R.id.signUpTimeEdit:
                if (signUpTimeDialog != null && !signUpTimeDialog.isShowing()) {
                    signUpTimeDialog.show();
                }
                break;
            // 邻空间规则
            case R.id.userIntroduce:
                Bundle bundle = new Bundle();
                bundle.putString("title", "邻空间使用方式");
                // Builds the page URL from a clone of the single-page API with the sub-URL "2" and
                // passes it under the "date" key alongside "title". If cloning fails, only the
                // stack trace is printed and nothing opens.
                BaseApi lkjRulesApi = null;
                try {
                    lkjRulesApi = AppConfig.getSinglePageApi().clone();
                    lkjRulesApi.addSubUrl("2");
                    bundle.putString("date", lkjRulesApi.getUrl());
                    directTo(WebDateActivity.class, bundle);
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
                break;
            // 报名人数
            case R.id.communityRosterLimit:
                if (joinNumDialog != null && !joinNumDialog.isShowing()) {
                    joinNumDialog.show();
                }
                break;
        }
    }

    /**
     * 发布活动
     */
    private void submitCommunity(String communityName, String communityPosition, String communityDetail,
                                 String startTime, String endTime, String signUpTime) {
        // Each string is passed to its setter exactly as read from the fields, with no trimming or
        // reformatting.
        PostCommunity postCommunity = new PostCommunity();
        postCommunity.setName(communityName);// 活动名称
        postCommunity.setInfo(communityDetail);// 活动详情
        postCommunity.setPlace(communityPosition);// 活动地址
        postCommunity.setLingkongjian(isChecked == true ? "1" : "0");// 是否使用邻空间

        ArrayList<Image> postImageItems = new ArrayList<>();
        // Only cells with a bitmap become Image entries, so the trailing add cell and any cell
        // whose file failed to decode are skipped. Each kept bitmap is Base64-encoded by
        // ImageBaseTools before the request is built.
        for (AddImageItem item : imageItems) {
            if (item.getBitmap() != null) {
                Image postImage = new Image();
                postImage.setPic(ImageBaseTools.getImageBase64Code(item.getBitmap()));// 活动图片
                postImageItems.add(postImage);
            }
        }
        // Uses the current community's id when MyApplication has one, otherwise the literal "2";
        // String.valueOf turns either one into the string that is sent.
        postCommunity.setCommunitys_id(String.valueOf(MyApplication.getInstance().getCurrentCommunity() != null ?
                MyApplication.getInstance().getCurrentCommunity().getId() : "2"));// 社区id
        postCommunity.setActivitytypes_id(activityTypeId);// 活动类型id
        postCommunity.setStartdate(startTime);// 开始时间
        postCommunity.setEnddate(endTime);// 结束时间
        postCommunity.setSignupdate(signUpTime);// 报名截止时间
        // joinNumDialog is always created in onCreate, so it is non-null here; the count comes
        // from the dialog's own state, whatever the text field shows.
        postCommunity.setCount(joinNumDialog.getCount());// 限制人数
        postCommunity.setPics(postImageItems);// 活动图片

        postCommunity(postCommunity);
    }

    private void postCommunity(PostCommunity postCommunity) {
        BaseApi postCreateCommunityApi = null;
        try {
            // Works on clones of the AppConfig API and POST templates, then sets the URL, token,
            // body, response class and callback on the clones.
            postCreateCommunityApi = AppConfig.getActivityPublic().clone();
            BaseVolley createCommunityVolley = AppConfig.getPostVolley().clone();
            createCommunityVolley.setUrl(postCreateCommunityApi.getUrl());
            // A token is attached only when a current user exists and has a non-empty token;
            // otherwise the request goes out without one.
            if (currentUser != null && !TextUtils.isEmpty(currentUser.getToken())) {
                BaseVolley.Token token = AppConfig.getToken().clone();
                token.setValue(TokenUtils.getToken(currentUser));
                createCommunityVolley.setToken(token);
            }
            createCommunityVolley.setRequest(postCommunity);
            createCommunityVolley.setResponseCls(WebModel.class);
            // onLoading shows the progress dialog, and both the success and failure paths close
            // it.
            createCommunityVolley.setResponseCallBack(new MyResponseCallback(getContext()) {
                @Override
                public void onSuccess(Request request, Object response) {
                    handleSuccess(request, (WebModel) response);
                }

                public void handleSuccess(Request request, WebModel webModel) {
                    closeProgressDialog();
                    ToastUtil.showShort(getContext(), "发布活动成,功等审核中...");
                    finish();
                    // 刷新活动列表
                    RefreshEvent refreshEvent = new RefreshEvent();
                    refreshEvent.setRefreshType(RefreshEvent.RefreshType.COMMUNITY_LIST_REFRESH);
                    // Posted sticky, so a list screen that registers afterwards still receives
                    // this refresh.
                    EventBus.getDefault().postSticky(refreshEvent);
                    // 刷新我的活动 (不用粘性事件, 以免顶替上面的粘性事件)
                    RefreshEvent myListEvent = new RefreshEvent();
                    myListEvent.setRefreshType(RefreshEvent.RefreshType.COMMUNITY_MY_LIST_REFRESH);
                    EventBus.getDefault().post(myListEvent);
                }

                @Override
                public void onFailed(VolleyError error) {
                    super.onFailed(error);
                    closeProgressDialog();
                }

                @Override
                public void onLoading() {
                    showProgressDialog("处理中...");
                }
            });
            createCommunityVolley.doVolley();
        } catch (CloneNotSupportedException e) {
            // If a clone fails, nothing is sent and the user sees no message; only the stack trace
            // is printed.
            e.printStackTrace();
        }
    }

    @Override
    public void onEvent(BaseEvent baseEvent) {
        super.onEvent(baseEvent);
        // Event types other than ImageEvent are left to the superclass call above.
        if (baseEvent instanceof ImageEvent) {
            ImageEvent imageEvent = (ImageEvent) baseEvent;

            // 多选图片：追加到列表末尾
            if (imageEvent.getTag() == 109) {

                // Drops the trailing add cell so new images land before it, and re-adds it after
                // the loop. Example: [img, add] with two picked files becomes [img, new1, new2,
                // add].
                imageItems.remove(imageItems.size() - 1);

                for (String fileName : imageEvent.getData()) {

                    // decodeFile returns null for a file it cannot decode; such a cell is still
                    // added, but submitCommunity later skips it.
                    Bitmap newdecoedeBmp = BitmapFactory.decodeFile(fileName, decodeOptions);

                    AddImageItem addImageItem = new AddImageItem();
                    addImageItem.setBitmap(newdecoedeBmp);
                    addImageItem.setIsLast(false);
                    imageItems.add(addImageItem);
                }

                AddImageItem item = new AddImageItem();
                item.setIsLast(true);
                imageItems.add(item);

                imageAdapter.notifyDataSetChanged();

                // Removing the sticky event stops the same picker result from being delivered
                // again and appending the images a second time.
                EventBus.getDefault().removeStickyEvent(imageEvent);
            }

            // 单选图片：替换选中的那一张
            if (imageEvent.getTag() == 110) {

                // Decodes with the same sampled RGB_565 options as the multi-select path.
                Bitmap bitmap = BitmapFactory.decodeFile(imageEvent.getData().get(0), decodeOptions);

                AddImageItem item = new AddImageItem();
                item.setBitmap(bitmap);
                item.setIsLast(false);

                // Replaces in place, so the list size and the trailing add cell are unchanged.
                // Only the first returned path is used. selectedImageIndex is set only when an
                // image cell was tapped.
                imageItems.set(selectedImageIndex, item);

                // The grid is redrawn from imageItems only after this notification.
                imageAdapter.notifyDataSetChanged();

                // Removed for the same reason as in the tag-109 branch, so the replacement is not
                // applied twice.
                EventBus.getDefault().removeStickyEvent(imageEvent);
            }
        }
    }

    /**
     * 加载活动类型列表
     */
    private void loadActivityTypes() {
        BaseApi getActivityTypeApi = null;
        try {
            // Follows the same clone pattern as postCommunity, but uses the GET template and
            // attaches no token.
            getActivityTypeApi = AppConfig.getActivitytypeListApi().clone();
            BaseVolley getActivityTypeVolley = AppConfig.getGetVolley().clone();
            getActivityTypeVolley.setUrl(getActivityTypeApi.getUrl());
            getActivityTypeVolley.setResponseCls(WebModel.class);
            getActivityTypeVolley.setResponseCallBack(new MyResponseCallback(getContext()) {
                @Override
                public void onSuccess(Request request, Object response) {
                    handleActivityTypes(request, (WebModel) response);
                }

                public void handleActivityTypes(Request request, WebModel webModel) {
                    closeProgressDialog();

                    // A null list leaves activityTypes, the field text and the dialog untouched.
                    // An empty list clears activityTypes but creates no dialog, so a submit keeps
                    // failing at the type check.
                    if (webModel.getActivitytypeList() != null) {
                        activityTypes.clear();
                        activityTypes.addAll(Arrays.asList(webModel.getActivitytypeList()));
                        if (activityTypes.size() > 0) {
                            activityTypeId = String.valueOf(activityTypes.get(0).getId());
                            communityTypeEdit.setText(activityTypes.get(0).getName());
                            // The dialog is created only here, after the list is filled, and is
                            // handed the same activityTypes list object. A selection only sets the
                            // field text; the id is read from the dialog at submit.
                            activityTypeDialog = new ActivityTypeDialog(getContext(), activityTypes);
                            activityTypeDialog.setiSelectListener(new ActivityTypeDialog.ISelectListener() {
                                @Override
                                public void onItemSelect(View v, String selectedText) {
                                    communityTypeEdit.setText(selectedText);
                                }
                            });
                        }
                    }
                }

                @Override
                public void onFailed(VolleyError error) {
                    super.onFailed(error);
                    closeProgressDialog();
                    // After a failure no type dialog is created; the form stays usable but cannot
                    // pass the type check.
                    error.printStackTrace();
                }

                @Override
                public void onLoading() {
                    showProgressDialog("加载中...");
                }
            });
            getActivityTypeVolley.doVolley();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses each dialog that exists so that none remains after the activity is destroyed;
        // activityTypeDialog is still null here if the types never loaded.
        if (activityTypeDialog != null) {
            activityTypeDialog.dismiss();
        }
        if (startTimeDialog != null) {
            startTimeDialog.dismiss();
        }
        if (endTimeDialog != null) {
            endTimeDialog.dismiss();
        }
        if (signUpTimeDialog != null) {
            signUpTimeDialog.dismiss();
        }
        if (joinNumDialog != null) {
            joinNumDialog.dismiss();
        }
    }
}
