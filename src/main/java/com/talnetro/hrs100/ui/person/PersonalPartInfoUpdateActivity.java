/*
 * Edits one part of the user's profile. The "updateType" extra, a row id from the calling screen,
 * picks which of five rows is shown: name, sex, birthday, current address or emergency contact.
 * All rows are prefilled from the cached user info. The update button validates just that field
 * and calls submitUserInfo with it, passing 0 or an empty string for every other field. Sex comes
 * from an item dialog and the birthday from a TimeSelector whose callback writes into
 * birthdayText. The address comes from CityChooseActivity through onActivityResult, which stores
 * the province, city and county ids used on submit.
 */
package com.talnetro.hrs100.ui.person;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.dialog.InputValidator;
import com.talnetro.hrs100.dialog.ServiceDateUtils;
import com.talnetro.hrs100.entity.EntityNewCity;
import com.talnetro.hrs100.entity.EntityUserAuth;
import com.talnetro.hrs100.entity.EntityUserInfo;
import com.talnetro.hrs100.entity.custom_menu.EntityMenu;
import com.talnetro.hrs100.network.NetworkUserAccount;
import com.talnetro.hrs100.prefs.CityDatabase;
import com.talnetro.hrs100.prefs.CityNameFormatter;
import com.talnetro.hrs100.storage.UserAuthCache;
import com.talnetro.hrs100.storage.UserInfoCache;
import com.talnetro.hrs100.ui.other.CityChooseActivity;
import com.talnetro.hrs100.view.TimeSelector;

import org.xutils.view.annotation.ViewInject;

/**
 * 修改部分个人信息页面
 *
 */
public class PersonalPartInfoUpdateActivity extends BaseActivity
{
	// View Binding
    @ViewInject(R.id.relativeUserName)
    RelativeLayout nameRow;
    @ViewInject(R.id.relativeUserSex)
    RelativeLayout sexRow;
    @ViewInject(R.id.relativeUserBirth)
    RelativeLayout birthRow;
    @ViewInject(R.id.relativeNowAddress)
    RelativeLayout addressRow;
    @ViewInject(R.id.relativeEmergencyContact)
    RelativeLayout emergencyRow;
    
	@ViewInject(R.id.editPersonName)
	EditText nameEdit;
	@ViewInject(R.id.textSex)
	TextView sexText;
	@ViewInject(R.id.textBirthday)
	TextView birthdayText;
	@ViewInject(R.id.textNowAddress)
	TextView addressText;
	@ViewInject(R.id.editNowDetailAddress)
	EditText detailAddressEdit;
	@ViewInject(R.id.editEmergencyContactName)
	EditText emergencyNameEdit;
	@ViewInject(R.id.editEmergencyContactNumber)
	EditText emergencyNumberEdit;

	/**
	 * Holds one of the row ids matched in initData and onClick; any other value, including the
	 * default 0, changes no row visibility and makes the update button do nothing.
	 */
	int updateType;
    EntityMenu menuEntity;
    EntityUserInfo userInfo;
    EntityUserAuth userAuth;
     
    private TimeSelector timeSelector;
	private CityDatabase areaManager;
    
    String[] sexOptions = new String[]{"男", "女"}; 
	/**
	 * Raw sex code from the user info, where 1 shows as 男 and 2 as 女 in fillForm; the sex case
	 * submits this value.
	 */
	int sex;
	/**
	 * Starting date for the picker when the birthday label is empty; it keeps the last non-empty
	 * label value.
	 */
	private String birthdayValue = "";
	/**
	 * Residence ids submitted by the address case; they start from the cached user info and are
	 * replaced by a city chosen in onActivityResult.
	 */
	private int provinceId;
    private int cityId; 
    private int countyId;
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_part_info_update);
        subTag = "修改部分个人信息页面";
        init();
    }

    @Override
    protected void initData()
    {
        // 获取传递过来的参数
        Intent intent = this.getIntent();
        updateType = intent.getIntExtra("updateType", 0);
        menuEntity = (EntityMenu) intent.getSerializableExtra("entity1");
        
    	// 读取缓存里的数据
    	userInfo = UserInfoCache.getInstance().getUserInfo();
    	// Missing cache entries are replaced by new empty entities, so later field reads and
    	// fillForm need no null handling.
    	if (userInfo == null) {
    		userInfo = new EntityUserInfo();
    	}
    	userAuth = UserAuthCache.getInstance().getUserAuth();
    	if (userAuth == null) {
    		userAuth = new EntityUserAuth();
    	}
        
        // 根据update的类型，决定显示哪一个界面
        switch (updateType)
        {
            case R.id.relativeName:
                nameRow.setVisibility(View.VISIBLE);
                birthRow.setVisibility(View.GONE);
                sexRow.setVisibility(View.GONE);
                addressRow.setVisibility(View.GONE);
                emergencyRow.setVisibility(View.GONE);
                break;
            case R.id.relativeSex:
                sexRow.setVisibility(View.VISIBLE);
                birthRow.setVisibility(View.GONE);
                nameRow.setVisibility(View.GONE);
                addressRow.setVisibility(View.GONE);
                emergencyRow.setVisibility(View.GONE);
                break;
            case R.id.relativeBirth:
                birthRow.setVisibility(View.VISIBLE);
                nameRow.setVisibility(View.GONE);
                sexRow.setVisibility(View.GONE); 
                addressRow.setVisibility(View.GONE);
                emergencyRow.setVisibility(View.GONE);
                break;
            case R.id.relativeNowAddress:
                addressRow.setVisibility(View.VISIBLE);
                birthRow.setVisibility(View.GONE);
                nameRow.setVisibility(View.GONE);
                sexRow.setVisibility(View.GONE);
                emergencyRow.setVisibility(View.GONE);
                break;
            case R.id.relativeEmergencyContact:
            	emergencyRow.setVisibility(View.VISIBLE); 
                birthRow.setVisibility(View.GONE);
                nameRow.setVisibility(View.GONE);
                sexRow.setVisibility(View.GONE);
                addressRow.setVisibility(View.GONE);
                break;
            default:
                break;
        } 
        areaManager = new CityDatabase(context);
        fillForm(); 
    }
    
    @Override
    protected void initListener() {
    	timeSelector = new TimeSelector(this, new BirthdayPickCallback(this));
    }

    @Override
    public void onClick(View v) {
    	int resId = v.getId();
        switch (resId) {
            case R.id.buttonReturn:
            	finish();
                break;
            case R.id.btnUpdate:
				switch (updateType) {
				case R.id.relativeName:
					String personName = nameEdit.getText().toString().trim();
					if (InputValidator.validateRealName(context, false, personName, "")) {
						// The dialog text says an account with uthStatus 2 is real-name verified.
						// Changing such an account's name first needs confirmation, and the
						// dialog's save listener is given the new name; an unchanged name or any
						// other account is submitted at once.
						if (!TextUtils.isEmpty(personName) && userAuth != null && userAuth.uthStatus == 2) {
							if (userInfo != null && !TextUtils.equals(userInfo.personalName, personName)) {
								DialogUtils2.showMessageDialog(context, "温馨提示", "您的账户已经实名认证，如果修改真实姓名，则需要重新认证，是否确认提交信息？", "确认", 
										"取消", new PersonalPartInfoSaveClickListener(this, personName), 
										new PersonalPartInfoCancelClickListener(this));
							} else {
								submitUserInfo(personName, 0, "", 0, 0, 0, "", "", "");
							}
						} else {
							submitUserInfo(personName, 0, "", 0, 0, 0, "", "", "");
						}
					}
					break; 
				case R.id.relativeSex:
					submitUserInfo("", sex, "", 0, 0, 0, "", "", "");
					break;
				case R.id.relativeBirth:
					submitUserInfo("", 0, birthdayText.getText().toString().trim(), 0, 0, 0, "", "", ""); 
					break;
				case R.id.relativeNowAddress:
					String addressDetail = detailAddressEdit.getText().toString().trim();
					// A non-positive city id means no residence has been chosen or cached, so the
					// address case stops before submitting.
					if (cityId <= 0) {
						showShortToast("请选择当前居住地");
					} else if (TextUtils.isEmpty(addressDetail)) {
						showShortToast("请填写详细地址");	
					} else {
						submitUserInfo("", 0, "", provinceId, cityId, countyId, addressDetail, "", "");
					}
					break;
				case R.id.relativeEmergencyContact:
					String emergencyName = emergencyNameEdit.getText().toString().trim();
					String emergencyNumber = emergencyNumberEdit.getText().toString().trim();	
					// The contact's name goes through the same real-name check, labelled for its
					// messages, and the number must be non-empty before submitting.
					if (InputValidator.validateRealName(context, false, emergencyName, "紧急联系人")) {
						if (TextUtils.isEmpty(emergencyNumber)) {
							showShortToast("请填联系方式");	 
						} else {
							submitUserInfo("", 0, "", 0, 0, 0, "", emergencyName, emergencyNumber);
						}
					}
					break; 
				default:
					break;
				}
                break; 
            case R.id.textSex:
				DialogUtils2.showItemDialog(context, "选择性别", sexOptions, new PersonalPartInfoItemClickListener(this));
            	break;
            case R.id.textNowAddress:   
            	// The layout id doubles as the request code, and onActivityResult matches the same
            	// constant to recognise the city picker's result.
            	startActivityForResult(new Intent(context, CityChooseActivity.class).putExtra("isShow", true).putExtra("CityType", 3), R.layout.activity_personal_part_info_update);
            	break;
            case R.id.textBirthday:
            	String date = birthdayText.getText().toString().trim();
            	// The picker opens on the current label when it has one, or else on the last
            	// remembered value, which is empty on the first open.
            	if (!TextUtils.isEmpty(date)) {
					birthdayValue = date;
				}
				timeSelector.setTime(birthdayValue, "", "yyyy-MM-dd");
				timeSelector.setMode(TimeSelector.MODE.YMD);
				timeSelector.show();
            	break;
            default:
                break;
        } 
    }

	/** 提交个人信息部分更新 */
	final void submitUserInfo(String personalName, int personalSex, String personalBirthday, int residenceProvinceId, int residenceCityId,
			int residenceCountyId, String residenceAddress, String emergencyLinkman, String emergencyContactInfo) {
		// updateProfile takes the birthday before the sex, and the callback receives the city id
		// before the province id, so the arguments are reordered here; both orders must keep
		// matching those signatures. The callback is also given every submitted value.
		NetworkUserAccount.getTimestamp().updateProfile(personalName, personalBirthday, personalSex, residenceProvinceId, residenceCityId, 
				residenceCountyId, residenceAddress, emergencyLinkman, emergencyContactInfo, new PersonalInfoUpdateCallback(this, this, personalName, personalSex, personalBirthday, 
						residenceCityId, residenceProvinceId, residenceCountyId, residenceAddress, emergencyLinkman, emergencyContactInfo));  
	}	
 
    /**
     * 填写表单数据
     */
    private void fillForm()
    {
    	if (userInfo != null) {
			nameEdit.setText(userInfo.personalName);
			sex = userInfo.personalSex;
			// Codes other than 0, 1 and 2 leave the sex label unchanged.
			switch (userInfo.personalSex) {
			case 0:
				sexText.setText("");
				break;
			case 1:
				sexText.setText("男");
				break;
			case 2:
				sexText.setText("女");
				break;
			default:
				break;
			} 
			String birthday = userInfo.personalBirthday;
			// Birthdays shorter than ten characters are not shown, so such a value leaves the
			// label blank and the picker starts from birthdayValue.
			if (!TextUtils.isEmpty(birthday) && birthday.length() >= 10) {
				birthdayText.setText(ServiceDateUtils.getDate(birthday));
			}
			cityId = userInfo.residenceCityId;
			provinceId = userInfo.residenceProvinceId;
			countyId = userInfo.residenceCountyId;
			EntityNewCity city = null;
			// The county is looked up first, and the city only when the county id is 0; when both
			// are 0 the formatter receives null.
			if (countyId != 0) {
				city = areaManager.queryCity(userInfo.residenceCountyId, "");
			} else if (cityId != 0) {
				city = areaManager.queryCity(userInfo.residenceCityId, "");
			}
			addressText.setText(CityNameFormatter.formatName(city));
			detailAddressEdit.setText(userInfo.residenceAddress);
			emergencyNameEdit.setText(userInfo.emergencyLinkman);
			emergencyNumberEdit.setText(userInfo.emergencyContactInfo);
    	}
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
    	if (resultCode == Activity.RESULT_OK && data != null) {
        	switch (requestCode) {
			case R.layout.activity_personal_part_info_update:
				data.getStringExtra("cityName");
				EntityNewCity cityList = (EntityNewCity) data.getSerializableExtra("city");  
				if (cityList != null) {
					// An empty FirstName means the chosen entry sits two levels deep, so SecondId
					// is its province and ID its city, with no county. Otherwise FirstId, SecondId
					// and ID are province, city and county.
					if (TextUtils.isEmpty(cityList.FirstName)) {
						provinceId = cityList.SecondId;
						cityId = cityList.ID;
						countyId = 0;
					} else {
						provinceId = cityList.FirstId;
						cityId = cityList.SecondId;
						countyId = cityList.ID;
					} 
					addressText.setText(CityNameFormatter.formatName(cityList));
				}
				break;
			default:
				break;
			}
        } 
    }
}
