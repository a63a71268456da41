/*
 * Lets the user pay for one or more orders with account balance, Alipay, WeChat, cash on delivery
 * or Tonglian, then submits the payment and handles its result. onCreate takes the orders from a
 * sticky EventBus event. bindOrders sums their prices and wires rows and check boxes so that their
 * listeners keep payType and mixedPayType in step with the ticks. The pay button's onMyClick turns
 * that choice into a PayModel or a PayLotsModel with per-channel amounts. postPay and postPayLots
 * send it, and a returned charge string goes to an in-app payment screen whose result, like a
 * payment the server completes alone, closes this screen and opens the order detail or posts a
 * refresh event.
 */
package com.zennoren.ruobilinapp.Activity.Shop;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.andware.volley.Request;
import com.andware.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zennoren.ruobilinapp.Activity.Abs.MySubActivity;
import com.zennoren.ruobilinapp.Activity.Personal.OrderDetailActivity;
import com.zennoren.ruobilinapp.App.AppConfig;
import com.zennoren.ruobilinapp.App.MyApplication;
import com.zennoren.ruobilinapp.DBService.UserDaoService;
import com.zennoren.ruobilinapp.Event.RefreshEvent;
import com.zennoren.ruobilinapp.Model.ChannelModel;
import com.zennoren.ruobilinapp.Model.ErrorModel;
import com.zennoren.ruobilinapp.Model.Order.Order;
import com.zennoren.ruobilinapp.Model.PayLotsModel;
import com.zennoren.ruobilinapp.Model.PayModel;
import com.zennoren.ruobilinapp.Model.Shop.PaysModel;
import com.zennoren.ruobilinapp.R;
import com.zennoren.ruobilinapp.Utils.TokenUtils;
import com.zennoren.ruobilinapp.Utils.Utils;
import com.zennoren.ruobilinapp.View.CustomButton;
import com.zennoren.ruobilinapp.View.CustomCheckBox;
import com.zennoren.ruobilinapp.View.CustomTextView;
import com.zennoren.tuolsframework.Model.User;
import com.zennoren.tuolsframework.Model.UserDao;
import com.zennoren.tuolsframework.commonUtils.logUtils.Logs;
import com.zennoren.tuolsframework.ui.ToastUtil;
import com.zennoren.tuolsframework.volleyFramework.BaseApi;
import com.zennoren.tuolsframework.volleyFramework.BaseVolley;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * setTitle and getMyLayoutResource supply the title and layout to MySubActivity, and taps
 * registered through addClickListener arrive in onMyClick.
 */
public class PayActivity extends MySubActivity
{


    /**
     * These fields are filled by PayActivity$$ViewInjector.inject and cleared by its reset. Some
     * names differ from their ids; for example, yueArea and yueCheck point at the dingdao views.
     */
    @InjectView(R.id.toolbarLeftImgBt)
    Button topLeftBt;
    @InjectView(R.id.topLeftArea)
    LinearLayout leftArea;
    @InjectView(R.id.toolbarRightImgBt)
    Button topRightBt;
    @InjectView(R.id.topRightArea)
    LinearLayout rightArea;
    @InjectView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @InjectView(R.id.topCenterArea)
    LinearLayout centerArea;
    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.price)
    TextView price;
    @InjectView(R.id.aliPayArea)
    RelativeLayout alipayArea;
    @InjectView(R.id.aliPayCheckBox)
    CustomCheckBox alipayCheck;
    @InjectView(R.id.weichatArea)
    RelativeLayout weichatArea;
    @InjectView(R.id.weichatCheckBox)
    CustomCheckBox weichatCheck;
    @InjectView(R.id.dingdaoArea)
    RelativeLayout yueArea;
    @InjectView(R.id.dingdaoCheckBox)
    CustomCheckBox yueCheck;
    @InjectView(R.id.dingdaoIcon)
    ImageView extralIcon;
    @InjectView(R.id.tonglianArea)
    RelativeLayout tonglianArea;
    @InjectView(R.id.tonglianCheckBox)
    CustomCheckBox tonglianCheck;
    @InjectView(R.id.payBt)
    CustomButton pay;
    @InjectView(R.id.huodao)
    RelativeLayout huoArea;
    @InjectView(R.id.huodaoCheckBox)
    CustomCheckBox huoCheck;

    @InjectView(R.id.extraValue)
    CustomTextView extralValue;
    @InjectView(R.id.shangmenIcon)
    ImageView shangmenIcon;
    @InjectView(R.id.tonglianIcon)
    ImageView tonglianIcon;
    @InjectView(R.id.tonglianValue)
    CustomTextView tonglianValue;
    @InjectView(R.id.aliPayIcon)
    ImageView aliPayIcon;
    @InjectView(R.id.weichatIcon)
    ImageView weixinIcon;


    int payType = 0;//1:alipay 2:wechat 3:cod 4:yue 5:tonglian
    int mixedPayType = 0; //1:alipay 2:wechat
    /**
     * Sum of the order prices, set by bindOrders. It stays 0.00 when no orders arrive, which makes
     * balanceCoversTotal true for any positive balance.
     */
    Double totalPrice = 0.00;
    /**
     * Read from the isRedirectTo extra, defaulting to true. After a single-order payment it
     * decides between opening OrderDetailActivity and posting a sticky refresh event.
     */
    boolean isRedirectToOrderDetail = true;
    /**
     * Shared by bindOrders, both submit methods, joinOrderIds and both success paths, and saved
     * as-is in onSaveInstanceState.
     */
    private Order[] orders;

    /**
     * The user flagged as current. Its money seeds balance and its token authenticates requests,
     * and its money is rewritten and saved after a successful balance payment.
     */
    User currentUser;

    @Override
    public String setTitle()
    {
        return "订单支付";
    }

    @Override
    public int getMyLayoutResource()
    {
        return R.layout.activity_pay;
    }

    public Order[] getOrders()
    {
        return orders;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        isRedirectToOrderDetail = getIntent().getBooleanExtra("isRedirectTo", true);


        currentUser = UserDaoService.getInstance(this).query(UserDao.Properties.IsCurrent.eq(true));

        // The orders are removed from the bus after binding so a later PayActivity does not
        // receive the same sticky array. A recreated screen takes back the orders it saved. If
        // none were posted, orders stays null and bindOrders is skipped, but the submit paths
        // still read orders.length.
        orders = EventBus.getDefault().getStickyEvent(Order[].class);
        if (orders == null && savedInstanceState != null)
            orders = (Order[]) savedInstanceState.getSerializable("orders");

        if (orders != null)
        {
            bindOrders(orders);
            EventBus.getDefault().removeStickyEvent(orders);
        }

        // The balance row appears only for a positive balance. Otherwise balance stays 0 and
        // balanceCoversTotal stays false, and the hidden row cannot be tapped.
        if (currentUser.getMoney() > 0)
        {
            yueArea.setVisibility(View.VISIBLE);
            balance = currentUser.getMoney();
            extralValue.setText("可用余额:" + Utils.moneyFormat(currentUser.getMoney()) + "元");
            // Strict comparison that runs after bindOrders has summed totalPrice: with balance
            // 100, a total of 80 sets the flag, while a total of exactly 100 leaves it false.
            if (totalPrice < balance)
                balanceCoversTotal = true;

        } else
        {
            yueArea.setVisibility(View.GONE);
        }

        // Runs after bindOrders, so the cash-on-delivery row ends hidden even when a single order
        // with delivery 2 made it visible there.
        huoArea.setVisibility(View.GONE);

        // Routes taps on the pay button to onMyClick, which is where the chosen payType is acted
        // on.
        addClickListener(pay);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Keeps the orders across recreation. onCreate reads this key back only when no sticky
        // orders are posted.
        outState.putSerializable("orders", orders);
    }

    /**
     * Copy of the user's money taken in onCreate. It is the amount charged to the balance channel
     * in a split payment and the base for the new stored balance after success.
     */
    double balance;
    /**
     * True when the balance alone exceeds the total. Then the balance and the online channels
     * exclude each other; otherwise the balance can be combined with Alipay or WeChat as a top-up.
     */
    boolean balanceCoversTotal = false;

    /**
     * Sums the order prices into totalPrice, shows the sum, sets the cash-on-delivery row from the
     * order count and delivery, then installs the listeners. Row listeners toggle their own box
     * and clear the others, while the check-box listeners react to those changes and own payType
     * and mixedPayType. Because setChecked fires the box's listener, the tapped box's listener
     * runs before the other boxes are cleared, so the statement order in each row handler matters.
     */
    private void bindOrders(Order[] orders)
    {
        totalPrice = 0.0;
        for (Order order : orders)
        {
            totalPrice += order.getPrice();
        }

        price.setText("￥" + Utils.moneyFormat(totalPrice));

        // Several orders always hide cash on delivery. For one order, delivery 1 hides it, 2 shows
        // it, and any other value leaves the current visibility.
        if (orders.length > 1)
            huoArea.setVisibility(View.GONE);
        else
        {
            switch (orders[0].getDelivery())
            {
                case 1:
                    huoArea.setVisibility(View.GONE);
                    break;
                case 2:
                    huoArea.setVisibility(View.VISIBLE);
                    break;
            }

        }

        // Cash on delivery excludes every other choice, the balance included.
        huoArea.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                huoCheck.setChecked(!huoCheck.isChecked());
                alipayCheck.setChecked(false);
                weichatCheck.setChecked(false);
                yueCheck.setChecked(false);
                tonglianCheck.setChecked(false);
            }
        });

        // WeChat clears the balance only when the balance covers the total, so with a shortfall
        // both boxes can stay ticked.
        weichatArea.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                weichatCheck.setChecked(!weichatCheck.isChecked());
                alipayCheck.setChecked(false);
                huoCheck.setChecked(false);
                tonglianCheck.setChecked(false);
                if (balanceCoversTotal)
                    yueCheck.setChecked(false);
            }
        });

        alipayArea.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                alipayCheck.setChecked(!alipayCheck.isChecked());
                weichatCheck.setChecked(false);
                huoCheck.setChecked(false);
                tonglianCheck.setChecked(false);
                if (balanceCoversTotal)
                    yueCheck.setChecked(false);

            }
        });

        // The balance always clears cash on delivery and Tonglian, but it clears the online
        // channels only when it covers the total. Example: with balance 100 and total 120, tick
        // the balance first (payType 4), then Alipay; mixedPayType becomes 1 and both boxes stay
        // ticked.
        yueArea.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                yueCheck.setChecked(!yueCheck.isChecked());
                huoCheck.setChecked(false);
                tonglianCheck.setChecked(false);
                if (balanceCoversTotal)
                {
                    alipayCheck.setChecked(false);
                    weichatCheck.setChecked(false);
                }
            }
        });

        // When the balance (payType 4) is already chosen, checking Alipay keeps payType at 4. It
        // records Alipay as the top-up (mixedPayType 1), but only if the total exceeds the
        // balance. A balance that covers the total is unchecked instead, and Alipay takes over.
        alipayCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                // Unchecking does nothing in this listener, so payType keeps its last value until
                // another box's listener changes it.
                if (isChecked && payType != 4)
                {
                    payType = 1;
                    weichatCheck.setChecked(false);
                    huoCheck.setChecked(false);
                    tonglianCheck.setChecked(false);

                    if (balanceCoversTotal)
                        yueCheck.setChecked(false);

                } else if (isChecked && payType == 4)
                {
                    if (totalPrice > balance)
                        mixedPayType = 1;
                    weichatCheck.setChecked(false);
                    huoCheck.setChecked(false);
                    tonglianCheck.setChecked(false);
                    if (balanceCoversTotal)
                        yueCheck.setChecked(false);
                }

            }
        });

        // Same rule as the Alipay listener: with payType 4 already set, WeChat becomes top-up
        // channel 2 instead of replacing the balance, unless the balance covers the total.
        weichatCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (isChecked && payType != 4)
                {
                    payType = 2;
                    alipayCheck.setChecked(false);
                    huoCheck.setChecked(false);
                    tonglianCheck.setChecked(false);
                    if (balanceCoversTotal)
                        yueCheck.setChecked(false);
                } else if (isChecked && payType == 4)
                {
                    if (totalPrice > balance)
                        mixedPayType = 2;
                    alipayCheck.setChecked(false);
                    huoCheck.setChecked(false);
                    tonglianCheck.setChecked(false);
                    if (balanceCoversTotal)
                        yueCheck.setChecked(false);
                }
            }
        });

        huoCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                // Resets mixedPayType so that a top-up chosen earlier cannot send a payType 3
                // success into the charge branch of postPayLots, which tests mixedPayType.
                if (isChecked)
                {
                    payType = 3;
                    mixedPayType = 0;
                    alipayCheck.setChecked(false);
                    weichatCheck.setChecked(false);
                    yueCheck.setChecked(false);
                    tonglianCheck.setChecked(false);
                }
            }
        });

        // Checking the balance does not clear Alipay or WeChat unless the balance alone covers the
        // total. Either one can then serve as the top-up. Unchecking the balance while it is the
        // payment type hands the payment to the Alipay or WeChat box that is checked, if any.
        yueCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (isChecked)
                {
                    payType = 4;
                    huoCheck.setChecked(false);
                    if (balanceCoversTotal)
                    {
                        alipayCheck.setChecked(false);
                        weichatCheck.setChecked(false);
                    }
                } else if (payType == 4)
                {
                    // Example: with Alipay and the balance ticked, unticking the balance sets
                    // payType 1. With neither online box ticked, payType drops to 0, which the pay
                    // button rejects.
                    payType = alipayCheck.isChecked() ? 1 : weichatCheck.isChecked() ? 2 : 0;
                }
            }
        });


        // Tonglian clears the balance here only when the balance covers the total, but the
        // Tonglian check listener below clears the balance in every case.
        tonglianArea.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                tonglianCheck.setChecked(!tonglianCheck.isChecked());
                weichatCheck.setChecked(false);
                huoCheck.setChecked(false);
                alipayCheck.setChecked(false);

                if (balanceCoversTotal)
                {
                    yueCheck.setChecked(false);
                }
            }
        });


        tonglianCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (isChecked)
                {
                    // Also resets mixedPayType, as cash on delivery does, so no earlier top-up
                    // choice stays recorded.
                    payType = 5;
                    mixedPayType = 0;
                    alipayCheck.setChecked(false);
                    weichatCheck.setChecked(false);
                    yueCheck.setChecked(false);
                    huoCheck.setChecked(false);
                }
            }
        });





    }

    @Override
    public void onMyClick(View view)
    {
        // Only the pay button is handled. payType 0 means no check listener has set a channel yet,
        // so nothing is sent.
        switch (view.getId())
        {
            case R.id.payBt:
                if (payType == 0)
                {
                    ToastUtil.showShort(getContext(), "请选择付款方式!");
                    return;
                }
                // Both models are built up front, but only the one matching payType is filled and
                // posted. Single-channel online payments use PayModel and postPay; amount-split
                // payments use PayLotsModel and postPayLots.
                PayModel payModel = new PayModel();
                PayLotsModel payLotsModel = new PayLotsModel();


                switch (payType)
                {
                    case 1:
                        payModel.setChannel("alipay");
                        submitPay(payModel);
                        break;
                    case 2:
                        payModel.setChannel("wx");
                        submitPay(payModel);
                        break;
                    case 3:
                        // Cash on delivery is sent as one cod channel carrying the whole total.
                        ChannelModel[] channelModels = new ChannelModel[1];
                        ChannelModel codChannelModel = new ChannelModel();
                        codChannelModel.setChannel("cod");
                        codChannelModel.setMoney(totalPrice);
                        channelModels[0] = codChannelModel;
                        payLotsModel.setChannels(channelModels);
                        submitPayLots(payLotsModel);
                        break;
                    case 4:
                        // The balance alone is used when it exceeds the total, and the channel
                        // named other carries the balance part of a payment.
                        if (balance > totalPrice)
                        {
                            channelModels = new ChannelModel[1];
                            ChannelModel ye = new ChannelModel();
                            ye.setChannel("other");
                            ye.setMoney(totalPrice);
                            channelModels[0] = ye;

                            payLotsModel.setChannels(channelModels);
                            submitPayLots(payLotsModel);

                        } else
                        {
                            // With a shortfall a top-up channel is required. mixedPayType is set
                            // only by the Alipay or WeChat listener while payType is 4 and the
                            // total exceeds the balance.
                            if (mixedPayType == 0)
                            {
                                ToastUtil.showShort(getContext(), "请选择余额补足方式");
                                return;
                            } else if (mixedPayType == 1)
                            {
                                // Splits the total into the whole balance plus the remainder:
                                // balance 100 and total 120 give other 100 and alipay 20.
                                channelModels = new ChannelModel[2];
                                ChannelModel other = new ChannelModel();
                                other.setChannel("other");
                                other.setMoney(balance);
                                channelModels[0] = other;
                                ChannelModel alipay = new ChannelModel();
                                alipay.setChannel("alipay");
                                alipay.setMoney(totalPrice - balance);
                                channelModels[1] = alipay;
                                payLotsModel.setChannels(channelModels);
                                submitPayLots(payLotsModel);

                            } else if (mixedPayType == 2)
                            {
                                // Same split, with WeChat (channel name wx) taking the remainder.
                                channelModels = new ChannelModel[2];
                                ChannelModel other = new ChannelModel();
                                other.setChannel("other");
                                other.setMoney(balance);
                                channelModels[0] = other;

                                ChannelModel wechat = new ChannelModel();
                                wechat.setChannel("wx");
                                wechat.setMoney(totalPrice - balance);
                                channelModels[1] = wechat;

                                payLotsModel.setChannels(channelModels);
                                submitPayLots(payLotsModel);

                            }
                        }

                        break;

                    case 5:
                        joinOrderIds();
                        break;
                    default:
                        // Any other payType value falls back to a plain Alipay payment.
                        payModel.setChannel("alipay");
                        submitPay(payModel);
                        break;
                }
                break;
        }
    }

    /**
     * Wraps each order id in its own PaysModel, in array order, so one request covers every order
     * on this screen.
     */
    private void submitPay(PayModel payModel)
    {
        PaysModel[] tempIds = new PaysModel[orders.length];
        for (int i = 0; i < orders.length; i++)
        {
            PaysModel paysModel = new PaysModel();
            paysModel.setId(orders[i].getId());
            tempIds[i] = paysModel;
        }

        payModel.setIds(tempIds);

        postPay(payModel);
    }


    /**
     * Attaches the same per-order id list that submitPay builds, then posts the split-amount
     * request.
     */
    private void submitPayLots(PayLotsModel payLotsModel)
    {

        PaysModel[] tempIds = new PaysModel[orders.length];
        for (int i = 0; i < orders.length; i++)
        {
            PaysModel paysModel = new PaysModel();
            paysModel.setId(orders[i].getId());
            tempIds[i] = paysModel;
        }

        payLotsModel.setIds(tempIds);

        postPayLots(payLotsModel);

    }

    private void postPay(PayModel payModel)
    {
        try
        {
            // Works on clones of the AppConfig API, request and token objects, and sets the URL,
            // token, body and callback only on those clones.
            BaseApi payApi = (BaseApi) AppConfig.getPayApi().clone(); //get api
            BaseVolley payVolley = (BaseVolley) (AppConfig.getPostVolley().clone());//get volley
            payVolley.setUrl(payApi.getUrl());  //set api

            // A token is attached only when the user has a non-empty stored token, and its value
            // comes from TokenUtils rather than the raw field.
            if (currentUser != null && !TextUtils.isEmpty(currentUser.getToken()))
            {
                BaseVolley.Token myToken = (BaseVolley.Token) AppConfig.getToken().clone();
                myToken.setValue(TokenUtils.getToken(currentUser));
                payVolley.setToken(myToken);
            }

            payVolley.setRequest(payModel); //set request param
            payVolley.setResponseType(1); //set response type (simple or json obj or json array)
            payVolley.setResponseCls(String.class); //set response cls for json

            payVolley.setResponseCallBack(new BaseVolley.ResponseCallBack()
            {
                @Override
                public void onSuccess(Request request, Object result)
                {
                    // The response body is a charge string. It is passed to the in-app
                    // WXPayEntryActivity under the CHARGE extra, and the outcome returns to
                    // onActivityResult with request code 114.
                    closeProgressDialog();
                    String str = (String) result;
                    Intent intent = new Intent();
                    String packageName = getPackageName();
                    ComponentName componentName = new ComponentName(packageName, packageName + ".wxapi.WXPayEntryActivity");
                    intent.setComponent(componentName);
                    intent.putExtra("com.pingplusplus.android.PaymentActivity.CHARGE", str);
                    startActivityForResult(intent, 114);

                }

                @Override
                public void onFailed(VolleyError error)
                {
                    //错误的处理
                    error.printStackTrace();
                    closeProgressDialog();
                    // Error bodies are read as UTF-8 JSON in the ErrorModel shape, and their error
                    // text is shown. A missing body, or one that doesn't parse, shows nothing and
                    // only prints the stack trace.
                    if (error.networkResponse != null && error.networkResponse.data != null)
                    {
                        try
                        {
                            String str = new String(error.networkResponse.data, "utf-8");
                            ErrorModel parseData = new Gson().fromJson(str, ErrorModel.class);
                            if (parseData != null)
                                ToastUtil.showShort(getContext(), parseData.getError());
                        } catch (UnsupportedEncodingException | JsonParseException e)
                        {
                            e.printStackTrace();
                        }
                    }

                }


                @Override
                public void onLoading()
                {
                    // Shown when the request starts; onSuccess and onFailed both close it as their
                    // first step.
                    showProgressDialog("处理中...");
                }


            });

            payVolley.doVolley();

        } catch (CloneNotSupportedException e)
        {
            // doVolley is never reached when a clone fails, so nothing is sent and the user sees
            // no message.
            e.printStackTrace();
        }
    }

    private void postPayLots(PayLotsModel payLotsModel)
    {
        try
        {
            BaseApi payApi = (BaseApi) AppConfig.getPaylotsApi().clone(); //get api
            BaseVolley payVolley = (BaseVolley) (AppConfig.getPostVolley().clone());//get volley
            payVolley.setUrl(payApi.getUrl());  //set api

            if (currentUser != null && !TextUtils.isEmpty(currentUser.getToken()))
            {
                BaseVolley.Token myToken = (BaseVolley.Token) AppConfig.getToken().clone();
                myToken.setValue(TokenUtils.getToken(currentUser));
                payVolley.setToken(myToken);
            }

            payVolley.setRequest(payLotsModel); //set request param
            payVolley.setResponseType(1); //set response type (simple or json obj or json array)
            payVolley.setResponseCls(String.class); //set response cls for json

            payVolley.setResponseCallBack(new BaseVolley.ResponseCallBack()
            {
                @Override
                public void onSuccess(Request request, Object result)
                {

                    closeProgressDialog();
                    // For cash on delivery, or the balance with no top-up, the server response is
                    // taken as completion and no payment screen opens. With a top-up (mixedPayType
                    // 1 or 2), the response is treated as a charge string, as in postPay.
                    if (payType == 3 || payType == 4)
                    {
                        if (mixedPayType == 1 || mixedPayType == 2)
                        {
                            Intent intent = new Intent();
                            String packageName = getPackageName();
                            ComponentName componentName = new ComponentName(packageName, packageName + ".wxapi.WXPayEntryActivity");
                            intent.setComponent(componentName);
                            intent.putExtra("com.pingplusplus.android.PaymentActivity.CHARGE", (String) result);
                            startActivityForResult(intent, 114);
                        }else
                        {
                            // Updates the stored money locally without re-reading it; for example,
                            // balance 100 and total 80 store 20.
                            currentUser.setMoney(balance - totalPrice);
                            UserDaoService.getInstance(getContext()).save(currentUser);

                            // This screen is finished before the next one starts. getOrders still
                            // returns the array afterwards, because finish does not clear fields.
                            finish();
                            MyApplication.getInstance().finishAllStack();
                            // Only a single order gets a detail screen or a refresh event. Several
                            // orders just get a toast that points to the order list.
                            if (getOrders().length == 1)
                            {
                                if (isRedirectToOrderDetail)
                                {
                                    Bundle bundle = new Bundle();
                                    // orderState is added only when the order has a state, so the
                                    // receiving screen must cope with its absence.
                                    bundle.putString("orderId", String.valueOf(getOrders()[0].getId()));
                                    bundle.putBoolean("isRefresh", true);
                                    if (getOrders()[0].getState() != null)
                                        bundle.putInt("orderState", getOrders()[0].getState());
                                    directTo(OrderDetailActivity.class, bundle);
                                } else
                                {
                                    RefreshEvent refreshEvent = new RefreshEvent();
                                    refreshEvent.setRefreshType(RefreshEvent.RefreshType.ORDER_DETAIL_REFRESH);
                                    // Posted sticky so that a screen subscribing later still
                                    // receives the ORDER_DETAIL_REFRESH request.
                                    EventBus.getDefault().postSticky(refreshEvent);
                                }
                                ToastUtil.showShort(getContext(), "支付成功!");
                            } else
                            {
                                ToastUtil.showShort(getContext(), "支付成功,请在我的订单中查看!");

                            }
                        }
                    } else
                    {
                        Intent intent = new Intent();
                        String packageName = getPackageName();
                        ComponentName componentName = new ComponentName(packageName, packageName + ".wxapi.WXPayEntryActivity");
                        intent.setComponent(componentName);
                        intent.putExtra("com.pingplusplus.android.PaymentActivity.CHARGE", (String) result);
                        startActivityForResult(intent, 114);
                    }
                }

                @Override
                public void onFailed(VolleyError error)
                {
                    //错误的处理
                    error.printStackTrace();

                    closeProgressDialog();
                    if (error.networkResponse != null && error.networkResponse.data != null)
                    {
                        try
                        {
                            String str = new String(error.networkResponse.data, "utf-8");
                            ErrorModel parseData = new Gson().fromJson(str, ErrorModel.class);
                            if (parseData != null)
                                ToastUtil.showShort(getContext(), parseData.getError());
                        } catch (UnsupportedEncodingException | JsonParseException e)
                        {
                            e.printStackTrace();
                        }
                    }
                }


                @Override
                public void onLoading()
                {
                    showProgressDialog("处理中...");
                }
            });

            payVolley.doVolley();

        } catch (CloneNotSupportedException e)
        {
            e.printStackTrace();
        }
    }


    //支付回调


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Request code 114 belongs to the payment screen started by postPay or postPayLots.
        if (114 == requestCode)
        {
            if (resultCode == Activity.RESULT_OK)
            {    //支付页面返回处理
                String result = data.getExtras().getString("pay_result");
                Logs.i(result);
                /**
                 支付页面返回的三种情况：
                 1.支付成功 success，
                 2.支付失败 fail，
                 3.支付取消 cancle
                 */
                if (TextUtils.equals(result, "success"))
                {

                    // Only a balance payment changes the stored money here. With a top-up the
                    // whole balance was spent, so it becomes 0; otherwise it drops by the total,
                    // for example 100 - 80 = 20.
                    if (payType == 4)
                    {
                        if (mixedPayType == 1 || mixedPayType == 2)
                        {
                            currentUser.setMoney(0D);
                            UserDaoService.getInstance(getContext()).save(currentUser);
                        } else
                        {
                            currentUser.setMoney(balance - totalPrice);
                            UserDaoService.getInstance(getContext()).save(currentUser);
                        }
                    }

                    // Same finishing and navigation as the completion branch in postPayLots, so a
                    // change to one should be mirrored in the other.
                    finish();
                    MyApplication.getInstance().finishAllStack();
                    if (getOrders().length == 1)
                    {
                        if (isRedirectToOrderDetail)
                        {
                            Bundle bundle = new Bundle();
                            bundle.putString("orderId", String.valueOf(getOrders()[0].getId()));
                            bundle.putBoolean("isRefresh", true);
                            if (getOrders()[0].getState() != null)
                                bundle.putInt("orderState", getOrders()[0].getState());
                            directTo(OrderDetailActivity.class, bundle);
                        } else
                        {
                            RefreshEvent refreshEvent = new RefreshEvent();
                            refreshEvent.setRefreshType(RefreshEvent.RefreshType.ORDER_DETAIL_REFRESH);
                            EventBus.getDefault().postSticky(refreshEvent);
                        }
                        ToastUtil.showShort(getContext(), "支付成功!");
                    } else
                    {
                        ToastUtil.showShort(getContext(), "支付成功,请在我的订单中查看!");

                    }
                }
                if (TextUtils.equals(result, "fail"))
                {
                    ToastUtil.showShort(getContext(), "支付失败,请重试!,error_msg:" + data.getExtras().getString("error_msg") + ",extra_msg:" + data.getExtras().getString("extra_msg"));
                }
                if (TextUtils.equals(result, "cancle"))
                {
                    ToastUtil.showShort(getContext(), "取消支付!");
                }

            } else if (resultCode == 0)
            {
                // Result code 0 equals Activity.RESULT_CANCELED. Any code other than that and
                // RESULT_OK falls through to the invalid-credential message below.
                Toast.makeText(this, "取消支付", Toast.LENGTH_SHORT).show();
            } else
            {
                Toast.makeText(this, "An invalid Credential was submitted.", Toast.LENGTH_SHORT).show();
            }

        }
        //通联
        else if (1356 == requestCode)
        {

            // Request code 1356 carries a Tonglian result as a JSON string in the result extra.
            // The three fields start null, so a JSON error still reaches the check below, which
            // then reports failure. A Tonglian success only shows a toast and leaves this screen
            // open.
            String payTime = null;
            String payAmount = null;
            String payRes = null;
            if (data != null)
            {
                try
                {
                    JSONObject payResultInfo = new JSONObject(data.getExtras().getString("result"));
                    payRes = payResultInfo.getString("allinpay_pay_res");
                    payAmount = payResultInfo.getString("payAmount");
                    payTime = payResultInfo.getString("payTime");
                } catch (JSONException e)
                {
                    e.printStackTrace();
                }
                //判断交易结果
                if (payRes != null && payRes.equals("allinpay_pay_success"))
                {
                    //交易成功
                    ToastUtil.showShort(getContext(), "支付成功!");

                } else
                {
                    //交易失败
                    ToastUtil.showShort(getContext(), "支付失败,请重试!");

                }
                // Logs whatever was parsed, with null for any field not reached, whichever the
                // outcome.
                Log.d("payResult", "payRes: " + payRes + "  payAmount: " + payAmount + "  payTime: " + payTime);
            }
        }

        // Passed on to the superclass for every request code, after the handling above.
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Concatenates each order's getOrderid value into a local string, walking the array in order.
     */
    private void joinOrderIds()
    {
        String tempIDs = "";
        for (int i =0;i<orders.length;i++)
        {
            if (i==0)
                tempIDs += orders[i].getOrderid();
            else if (i==orders.length-1)
                tempIDs += orders[i].getOrderid();
            else
                tempIDs += orders[i].getOrderid() + "a";
        }


    }

}
