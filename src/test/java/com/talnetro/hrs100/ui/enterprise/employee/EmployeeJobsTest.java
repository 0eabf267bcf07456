package com.talnetro.hrs100.ui.enterprise.employee;

import static com.talnetro.hrs100.ui.base.StandInRun.await;
import static com.talnetro.hrs100.ui.base.StandInRun.click;
import static com.talnetro.hrs100.ui.base.StandInRun.nextStarted;
import static com.talnetro.hrs100.ui.base.StandInRun.text;
import static com.talnetro.hrs100.ui.base.StandInRun.toast;
import static com.talnetro.hrs100.ui.base.StandInRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;

import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.entity.EntityApplicationList;
import com.talnetro.hrs100.entity.EntityGroup;
import com.talnetro.hrs100.entity.EntityInsured;
import com.talnetro.hrs100.entity.EntityInsuredAuthority;
import com.talnetro.hrs100.entity.EntityNewCity;
import com.talnetro.hrs100.ui.base.StandInRun;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The employee, department and application jobs of an enterprise manager (enterprise 3), through their screens. */
@RunWith(RobolectricTestRunner.class)
public class EmployeeJobsTest {

    /**
     * Employee 10 with three groups, enough for the department line to shorten, plus authority
     * flags that allow deleting the employee and setting a quit.
     */
    private static final String DETAIL = "'base_GetLastOrderByEmployeeId': {'item': {'siStatusName': '正常缴纳'}},"
            + " 'Com_getEmployeeDetail': {'item': {'employeeId': 10, 'name': '李四', 'postioin': '工程师', 'bankFullname':"
            + " '工商银行'}, 'itemAuthority': {'canDel': true, 'canSetQuit': true}, 'groupList': [{'groupId': 1,"
            + " 'groupName': 'A'}, {'groupId': 2, 'groupName': 'B'}, {'groupId': 3, 'groupName': 'C'}]}";
    /**
     * Answers a rejection of member 30 in organisation 3 with consequence 0. It ends on the opened
     * Personnel_applicationList key, so it must be followed by that method's reply value, as ONE
     * and TWO_PAGES do.
     */
    private static final String REJECT = "'Personnel_ExamineAdd': [{'if': {'UsermemberID': '30', 'Orgid': '3',"
            + " 'consequence': '0'}, 'reply': {}}], 'Personnel_applicationList': ";
    /**
     * The application of member 30, in state 0.
     */
    private static final String FIRST = "{'applicationID': 20, 'usermemberID': 30, 'name': '钱七', 'states': 0}";
    private static final String ONE = REJECT + "{'totalCount': 1, 'itemList': [" + FIRST + "]}";
    /**
     * The first entry answers begin 1 with applicant 20. The second has no condition and holds
     * applicant 21, which the settings test has to find past the first page.
     */
    private static final String TWO_PAGES = REJECT + "[{'if': {'begin': '1'}, 'reply': {'totalCount': 2, 'itemList': ["
            + FIRST + "]}}, {'reply': {'totalCount': 2, 'itemList': [{'applicationID': 21, 'name': '赵六'}]}}]";

    @Before
    public void signedIn() {
        BaseApplication.setAccessToken("tk");
        // Organisation 3 is the orgId or Orgid the replies below are keyed to.
        BaseApplication.appPreferences.setOrgId(3);
        BaseApplication.appPreferences.setOrgName("甲公司");
        // Cleared because tests await this static dialog being set and shown, and a dialog left by
        // an earlier test would satisfy that at once.
        DialogUtils2.messageDialog = null;
    }

    @After
    public void stopServer() {
        StandInRun.stop();
    }

    /** Serves the method entries, written with ' for ". */
    private static void serve(String methods) {
        // Every single quote becomes a double quote. A quote meant inside a JSON string value is
        // written \\' in the source, which is \' in the string and becomes \" here, for example
        // '[{\\'groupId\\':5}]' turns into "[{\"groupId\":5}]".
        StandInRun.start(methods.replace('\'', '"'));
    }

    /** Opens a screen with extras given as name, value pairs. */
    private static <T extends Activity> T open(Class<T> screen, Object... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // Extras come in name, value pairs. An odd count throws ArrayIndexOutOfBoundsException,
        // and a value that is not Serializable fails the cast.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra((String) extras[i], (Serializable) extras[i + 1]);
        }
        return open(screen, intent);
    }

    /** Opens a screen with a copy of the intent, as the system hands it over (its extras pass through a parcel). */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        Parcel parcel = Parcel.obtain();
        // Rewinding to position 0 is needed so the intent is read back from the start of what was
        // written. The screen then gets a fresh copy, and later changes to the objects passed in
        // do not reach it.
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent delivered = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // setup() takes the activity through create, start and resume, so the screen is shown when
        // it is returned.
        return Robolectric.buildActivity(screen, delivered).setup().get();
    }

    private static void confirm(int button) {
        // Needs a dialog that was set by the screen; a null messageDialog throws.
        DialogUtils2.messageDialog.findViewById(button).performClick();
    }

    /**
     * Clicks a row of the static item dialog, using the position as the row id too.
     */
    private static void pick(int listId, int position) {
        ((AdapterView<?>) DialogUtils2.itemDialog.findViewById(listId)).performItemClick(null, position, position);
    }

    private static boolean showing(int id, Activity screen) {
        // Only VISIBLE counts; INVISIBLE and GONE both give false.
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void employeeListShowsGroupsAndEmployeesSearchesAndOpensThem() {
        // The search reply is keyed to keyword 张, and the list reply to groupID 0 (one group plus
        // one employee). The single application in state 0 goes with the unread marker awaited
        // below.
        serve("'Personnel_applicationList': {'totalCount': 1, 'itemList': [{'states': 0}]}, 'Personnel_GetOrgColleagueList':"
                + " [{'if': {'keyword': '张'}, 'reply': {'itemList': [{'id': 11, 'name': '张三'}]}}, {'if': {'groupID': '0'},"
                + " 'reply': {'totalCount': 2, 'groupList': [{'id': 6, 'name': '研发部'}], 'itemList': [{'id': 10}]}}]");
        EnterpriseEmployeeManagementActivity list = open(EnterpriseEmployeeManagementActivity.class);
        // The list holds 2 entries: group 6 and employee 10.
        await(() -> list.employees.size() == 2 && showing(R.id.imageNotReadApplication, list));
        // Row 0 is the list's header; the group opens its own list.
        list.employeeList.performItemClick(null, 1, 1);
        assertEquals(6, nextStarted().getIntExtra("groupId", 0));
        list.employeeList.performItemClick(null, 2, 2);
        assertEquals(10, nextStarted().getIntExtra("employeeId", 0));

        click(list, R.id.imgButtonSearch);
        type(list, R.id.editSearch, "张");
        await(() -> list.searchResults.size() == 1);
        // The search list is clicked at position 0 for its only result, employee 11.
        list.searchList.performItemClick(null, 0, 0);
        assertEquals(11, nextStarted().getIntExtra("employeeId", 0));
        click(list, R.id.btnCancelSearch);
        // Cancelling the search clears both the keyword and the results.
        assertEquals("", list.keyword);
        assertEquals(0, list.searchResults.size());
    }

    @Test
    public void invitingNeedsTheLoadedInvitation() {
        serve(ONE);
        EnterpriseEmployeeManagementActivity list = open(EnterpriseEmployeeManagementActivity.class);
        // ONE has no Personnel_SendInvite reply, so the invitation never loads and the screen
        // shows no data.
        await(() -> showing(R.id.relativeNoData, list));
        click(list, R.id.relativeInvitation);
        assertEquals("邀请信息加载出错,请稍后重试", toast());

        serve(ONE + ", 'Personnel_SendInvite': {'name': '王五', 'url': 'http://127.0.0.1/invite', 'key': 'k1'}");
        EnterpriseEmployeeManagementActivity again = open(EnterpriseEmployeeManagementActivity.class);
        await(() -> again.invitationInfo != null);
        // Clears the toasts already shown, so the error toast from the first screen cannot decide
        // the check below.
        ShadowToast.reset();
        click(again, R.id.relativeInvitation);
        assertNotEquals("邀请信息加载出错,请稍后重试", toast());
    }

    @Test
    public void employeeProfileShowsDepartmentsOrderStatesAndTheFullData() {
        serve(DETAIL);
        EnterpriseEmployeeDetailsActivity details = open(EnterpriseEmployeeDetailsActivity.class, "employeeId", 10);
        // The avatar shows the first character of the name.
        await(() -> "正常缴纳".equals(text(details, R.id.textSIStatus)) && "李".equals(text(details, R.id.textInsuredAvatar)));
        // Three departments: the first two, and a link to all of them.
        assertEquals("A、B", text(details, R.id.textDepartment));
        click(details, R.id.textMoreDepartment);
        // Expanding lists all three groups, one per line.
        assertEquals("A\nB\nC", text(details, R.id.textDepartment));
        // No order yet: housing fund offers one, income tax has no record.
        assertEquals("立即办理", text(details, R.id.textAFStatus));
        assertEquals("暂无记录", text(details, R.id.textITStatus));
        // Shown because DETAIL's authority has canSetQuit set to true.
        assertTrue(showing(R.id.relativeSetQuit, details));

        click(details, R.id.textShowMoreInfo);
        EmployeeDetailInfoActivity info = open(EmployeeDetailInfoActivity.class, nextStarted());
        await(() -> "工程师".equals(text(info, R.id.textPosition)));
        assertEquals("工商银行", text(info, R.id.textBelongBank));
        // No household data or contact yet: rows that add them instead.
        assertTrue(showing(R.id.relativeNoRegisterInfo, info) && showing(R.id.relativeNoContactInfo, info));
        click(info, R.id.relativeNoContactInfo);
        assertEquals(UpdateContactInfoActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void employeeMenuSetsQuitAndDeletes() {
        // Both replies are keyed to employee 10, the id the details screen was opened with.
        serve(DETAIL + ", 'pub_offSiteEmployee': [{'if': {'employeeId': '10'}, 'reply': {}}],"
                + " 'Com_deleteEmployee': [{'if': {'employeeId': '10'}, 'reply': {}}]");
        EnterpriseEmployeeDetailsActivity details = open(EnterpriseEmployeeDetailsActivity.class, "employeeId", 10);
        await(() -> "李四".equals(text(details, R.id.textName)));
        click(details, R.id.btnImageRight);
        click(details, R.id.btnSetQuit);
        confirm(R.id.buttonPositive);
        await(() -> "设置成功".equals(toast()));
        // Reset so the later assertion shows that the delete set the flag.
        EnterpriseEmployeeManagementActivity.needReloadList = false;
        click(details, R.id.btnDelete);
        confirm(R.id.buttonPositive);
        await(details::isFinishing);
        assertEquals("删除成功", toast());
        assertTrue(EnterpriseEmployeeManagementActivity.needReloadList);
    }

    @Test
    public void addingAnEmployeeChecksTheFormAndSendsTheChosenDepartments() {
        // The add reply expects departmentList as JSON text holding groups 5 and 7: the
        // preselected group plus the one ticked on the settings screen.
        serve("'Personnel_GetOrgColleagueList': {'groupList': [{'id': 5, 'name': '研发部'}, {'id': 7, 'name': '财务部'}]},"
                + " 'Com_addEmployee': [{'if': {'name': '王五', 'mobile': '13812345678', 'identityCard': '11010519491231002X',"
                + " 'position': '会计', 'departmentList': '[{\\'groupId\\':5},{\\'groupId\\':7}]'}, 'reply': {}}]");
        // Group 5 comes in as the preselected department.
        AddNewEmployeeActivity add = open(AddNewEmployeeActivity.class, "groupId", 5, "groupName", "研发部");
        assertEquals("研发部", text(add, R.id.textDepartment));
        click(add, R.id.btnSave);
        assertEquals("请填写员工姓名", toast());
        type(add, R.id.editEmployeeName, "王五");
        // Seven digits fail the phone check.
        type(add, R.id.editEmployeePhone, "1381234");
        click(add, R.id.btnSave);
        assertEquals("请输入正确的手机号码", toast());
        type(add, R.id.editEmployeePhone, "13812345678");
        type(add, R.id.editEmployeeId, "11010519491231002X");
        type(add, R.id.editPosition, "会计");

        click(add, R.id.relativeDepartment);
        DepartmentSettingActivity departments = open(DepartmentSettingActivity.class, nextStarted());
        await(() -> departments.groupItems.size() == 2);
        // Ticks row 1, 财务部. 研发部 was already chosen through the extras, so two are selected.
        departments.departmentAdapter.getView(1, null, departments.departmentList).findViewById(R.id.cbGroupName)
                .performClick();
        assertEquals("已选择(2)", text(departments, R.id.btnHaveChoose));
        click(departments, R.id.btnSure);
        confirm(R.id.buttonPositive);
        // Confirming sends both names back, joined by a newline.
        assertEquals("研发部\n财务部", text(add, R.id.textDepartment));

        click(add, R.id.btnSave);
        await(add::isFinishing);
        assertEquals("添加成功", toast());
    }

    @Test
    public void baseInfoEditKeepsLockedFieldsAndSendsTheDepartments() {
        // The edit reply expects the new name, the new position and group 2 only, taken from the
        // group list extra.
        serve("'Com_editEmployee': [{'if': {'employeeId': '10', 'name': '李思', 'position': '经理',"
                + " 'departmentList': '[{\\'groupId\\':2}]'}, 'reply': {'itemList': []}}]");
        EntityInsured insured = new EntityInsured();
        insured.employeeId = 10;
        insured.mobile = "13812345678";
        EntityInsuredAuthority can = new EntityInsuredAuthority();
        can.canEditName = true;
        UpdateBaseInfoActivity base = open(UpdateBaseInfoActivity.class, "employeeId", 10, "entityInsured", insured,
                "entityInsuredAuthority", can, "entityGroupList", new ArrayList<>(Collections.singleton(new EntityGroup(2, "B"))));
        // can grants only canEditName, and the phone field comes out disabled.
        assertFalse(base.findViewById(R.id.editEmployeePhone).isEnabled());
        assertEquals("B", text(base, R.id.textDepartment));
        type(base, R.id.editEmployeeName, "李思");
        type(base, R.id.editPosition, "经");
        click(base, R.id.btnSave);
        // One character is below the position's allowed length of 2 to 15.
        assertEquals("职位允许长度2~15位", toast());
        type(base, R.id.editPosition, "经理");
        // Reset so the assertion after saving shows that the save set the flag.
        EnterpriseEmployeeDetailsActivity.needReloadDetail = false;
        click(base, R.id.btnSave);
        await(base::isFinishing);
        assertTrue(EnterpriseEmployeeDetailsActivity.needReloadDetail);
    }

    @Test
    public void bankInfoIsCheckedInOrderAndSentWithThePickedBank() {
        // The change reply expects bank ABC, the second bank, along with the typed card number and
        // account name.
        serve("'Com_BankList': {'totalCount': 2, 'itemList': [{'bankName': '工商银行', 'bankId': 'ICBC'}, {'bankName':"
                + " '农业银行', 'bankId': 'ABC'}]}, 'Com_ChangeEmployeeBankCardInfo': [{'if': {'orgId': '3', 'employeeId': '10',"
                + " 'bankId': 'ABC', 'cardNumber': '6228', 'accountName': '李四'}, 'reply': {'itemList': []}}]");
        EntityInsuredAuthority can = new EntityInsuredAuthority();
        can.canEditBankCode = true;
        can.canEditBankAccountName = true;
        can.canEditBankCardNo = true;
        UpdateBankInfoActivity bank = open(UpdateBankInfoActivity.class, "employeeId", 10, "entityInsuredAuthority", can);
        click(bank, R.id.btnSave);
        // The save checks the account name first, then the bank, then the card number, as the
        // toasts below show.
        assertEquals("请填写账户名称", toast());
        type(bank, R.id.editBankAccountName, "李四");
        click(bank, R.id.btnSave);
        assertEquals("请选择所属银行", toast());
        // The bank names must load before the picker can open.
        await(() -> bank.bankNames != null);
        click(bank, R.id.textBelongBank);
        // The picker's row 0 picks nothing; row n is bank n.
        pick(R.id.listViewDialog, 2);
        assertEquals("农业银行", text(bank, R.id.textBelongBank));
        click(bank, R.id.btnSave);
        assertEquals("请填写银行卡号", toast());
        type(bank, R.id.editBankCardNum, "6228");
        // Reset so the assertion below shows that the save set the flag.
        EmployeeDetailInfoActivity.needRefresh = false;
        click(bank, R.id.btnSave);
        await(bank::isFinishing);
        assertEquals("修改成功", toast());
        assertTrue(EmployeeDetailInfoActivity.needRefresh);
    }

    @Test
    public void householdNeedsAChosenCityAndNatureAndContactAnEmail() {
        // The household reply expects city 110100 and registeredResidenceId 2. The contact reply
        // expects the email and the QQ number without spaces.
        serve("'Com_ChangeEmployeeHouseholdRegistration': [{'if': {'orgId': '3', 'employeeId': '10', 'fromCityId':"
                + " '110100', 'registeredResidenceId': '2'}, 'reply': {}}], 'Com_ChangeEmployeeLinkWay': [{'if':"
                + " {'employeeId': '10', 'email': 'a@b.cn', 'qq': '123456'}, 'reply': {}}]");
        EntityInsured insured = new EntityInsured();
        insured.name = "李四";
        insured.fromProvinceName = "北京";
        insured.fromCityName = "北京";
        EntityInsuredAuthority can = new EntityInsuredAuthority();
        can.canEditCity = true;
        can.canEditHKXZ = true;
        UpdateRegisterInfoActivity household = open(UpdateRegisterInfoActivity.class, "employeeId", 10,
                "entityInsured", insured, "entityInsuredAuthority", can);
        // The names show a city, but none has been chosen.
        assertEquals("北京 北京", text(household, R.id.textCity));
        click(household, R.id.btnSave);
        assertEquals("请选择户口城市", toast());
        click(household, R.id.textCity);
        EntityNewCity city = new EntityNewCity();
        city.ID = 110100;
        // Returns the city picker's result with city 110100, standing for the user's choice.
        shadowOf(household).receiveResult(nextStarted(), Activity.RESULT_OK,
                new Intent().putExtra("cityName", "北京 北京").putExtra("city", city));
        click(household, R.id.btnSave);
        assertEquals("请选择户口性质", toast());
        click(household, R.id.textRegisteredType);
        // The save that follows must send registeredResidenceId 2 to match the reply.
        pick(R.id.listView_dialog_content, 1);
        assertEquals("农村", text(household, R.id.textRegisteredType));
        click(household, R.id.btnSave);
        await(household::isFinishing);

        UpdateContactInfoActivity contact = open(UpdateContactInfoActivity.class, "employeeId", 10, "entityInsured", insured);
        // "a@b" has no dot in its domain and is refused.
        type(contact, R.id.editEmail, "a@b");
        click(contact, R.id.btnSave);
        assertEquals("请输入正确的电子邮箱", toast());
        type(contact, R.id.editEmail, "a@b.cn");
        // The spaces are typed on purpose: the reply expects '123456', so only a trimmed value
        // matches.
        type(contact, R.id.editQQ, " 123456 ");
        click(contact, R.id.btnSave);
        await(contact::isFinishing);
        assertEquals("修改成功", toast());
    }

    @Test
    public void departmentsAreBrowsedAddedRenamedAndDeleted() {
        // groupID 5 lists child 6, and groupID 6 gets an empty reply, so 前端组 has nothing under it.
        // Add, rename and delete are each keyed to their own expected values.
        serve("'Personnel_GetOrgColleagueList': [{'if': {'groupID': '5'}, 'reply': {'groupList': [{'id': 6, 'name': '前端组'}]}},"
                + " {'if': {'groupID': '6'}, 'reply': {}}], 'pub_addEmpGroup': [{'if': {'name': '后端组', 'OrgId': '3',"
                + " 'ParentId': '5'}, 'reply': {}}], 'pub_editEmpGroup': [{'if': {'name': '前端', 'id': '6'}, 'reply': {}}],"
                + " 'pub_delEmpGroup': [{'if': {'groupId': '6'}, 'reply': {}}]");
        EnterpriseDepartmentManagementActivity parent = open(EnterpriseDepartmentManagementActivity.class,
                "groupId", 5, "groupName", "研发部");
        await(() -> parent.groupList.size() == 1);
        // Position 0 is the only child. Its intent is kept and opened after the add test.
        parent.departmentListView.performItemClick(null, 0, 0);
        Intent child = nextStarted();

        click(parent, R.id.relativeAddSonDepartment);
        AddSubDepartmentActivity add = open(AddSubDepartmentActivity.class, nextStarted());
        // One character is below the name's allowed length of 2 to 10.
        type(add, R.id.editDepartmentName, "后");
        click(add, R.id.btnRight);
        assertEquals("部门名称允许长度2~10位", toast());
        type(add, R.id.editDepartmentName, "后端组");
        // Reset so the assertion after adding shows that the add set the flag.
        EnterpriseDepartmentManagementActivity.needRefresh = false;
        click(add, R.id.btnRight);
        await(add::isFinishing);
        assertTrue(EnterpriseDepartmentManagementActivity.needRefresh);

        // Nothing under 前端组: it can be renamed and deleted.
        EnterpriseDepartmentManagementActivity front = open(EnterpriseDepartmentManagementActivity.class, child);
        // The delete button is awaited, as it shows only once the empty child list has loaded.
        await(() -> showing(R.id.imageBtnDelete, front));
        click(front, R.id.imageBtnEdit);
        AddSubDepartmentActivity rename = open(AddSubDepartmentActivity.class, nextStarted());
        assertEquals("前端组", text(rename, R.id.editDepartmentName));
        type(rename, R.id.editDepartmentName, "前端");
        click(rename, R.id.btnRight);
        await(rename::isFinishing);
        // The rename returns the new name in its result intent.
        assertEquals("前端", shadowOf(rename).getResultIntent().getStringExtra("groupName"));
        click(front, R.id.imageBtnDelete);
        await(front::isFinishing);
        assertEquals("删除成功", toast());
    }

    @Test
    public void applicationsAreListedAgreedToAndRejected() {
        serve(ONE);
        EnterpriseApplicationListActivity list = open(EnterpriseApplicationListActivity.class);
        await(() -> list.applicationList.size() == 1);
        // Adapter position 1 gives the row of the single application, whose buttons are clicked
        // directly.
        View row = list.applicationListView.getAdapter().getView(1, null, list.applicationListView);
        row.findViewById(R.id.relativeAgree).performClick();
        Intent bind = nextStarted();
        // Agreeing starts the binding screen with member 30's application.
        assertEquals(30, ((EntityApplicationList) bind.getSerializableExtra("entityApplication")).usermemberID);
        row.findViewById(R.id.relativeReject).performClick();
        // Rejecting sends member 30, organisation 3 and consequence 0, which is the REJECT entry.
        await(() -> "拒绝成功!".equals(toast()));
    }

    @Test
    public void anApplicantIsBoundToAFoundOrANewEmployee() {
        // Applicant 31 is bound either to found employee 41 or to new employee 42. Both binds are
        // answered with consequence 1.
        serve("'pub_getEmployeeList': [{'if': {'name': '赵六'}, 'reply': {'itemList': [{'employeeId': 41, 'name': '赵六'}]}}],"
                + " 'Com_addEmployee': [{'if': {'name': '赵小六', 'mobile': '13900001111'}, 'reply': {'employeeId': 42}}],"
                + " 'Personnel_ExamineAdd': [{'if': {'UsermemberID': '31', 'EmployeeId': '41', 'consequence': '1'}, 'reply': {}},"
                + " {'if': {'UsermemberID': '31', 'EmployeeId': '42', 'consequence': '1'}, 'reply': {}}]");
        EntityApplicationList application = new EntityApplicationList();
        application.usermemberID = 31;
        application.name = "赵六";
        application.mobile = "13900001111";
        ChooseBindEmployeeActivity bind = open(ChooseBindEmployeeActivity.class, "entityApplication", application);
        // The phone field is disabled; it holds the applicant's number.
        assertFalse(bind.findViewById(R.id.editPhone).isEnabled());
        await(() -> bind.insuredItems.size() == 1);
        // Position 0 is the found employee 赵六, id 41.
        bind.insuredListView.performItemClick(null, 0, 0);
        await(() -> DialogUtils2.messageDialog != null && DialogUtils2.messageDialog.isShowing());
        confirm(R.id.buttonCheckEmployeeInfo);
        assertEquals(41, nextStarted().getIntExtra("employeeId", 0));

        // Cleared so the next await waits for the second screen's dialog and not the first one.
        DialogUtils2.messageDialog = null;
        ChooseBindEmployeeActivity create = open(ChooseBindEmployeeActivity.class, "entityApplication", application);
        click(create, R.id.textCreateAndBind);
        type(create, R.id.editName, "赵小六");
        click(create, R.id.btnCreateAndBind);
        await(() -> DialogUtils2.messageDialog != null && DialogUtils2.messageDialog.isShowing());
        // The new employee's id, 42, is taken from the Com_addEmployee reply.
        assertEquals(42, create.employeeId);
    }

    @Test
    public void anApplicationRowOpensItsSettingsWhereItIsRejected() {
        serve(ONE);
        EnterpriseApplicationListActivity list = open(EnterpriseApplicationListActivity.class);
        await(() -> list.applicationList.size() == 1);
        ListView rows = list.applicationListView;
        rows.performItemClick(rows.getAdapter().getView(1, null, rows), 1, 1);
        EmployeeInsuredConfigActivity config = open(EmployeeInsuredConfigActivity.class, nextStarted());
        await(() -> "钱七".equals(text(config, R.id.textName)));
        // State 0 is shown as pending review.
        assertEquals("待审核", text(config, R.id.textStatus));
        EnterpriseApplicationListActivity.needRefresh = false;
        click(config, R.id.relativeReject);
        await(config::isFinishing);
        assertEquals("拒绝成功!", toast());
        assertTrue(EnterpriseApplicationListActivity.needRefresh);
    }

    @Test
    public void applicationSettingsLookThroughThePagesAndCloseWithoutTheApplication() {
        serve(TWO_PAGES);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Applicant 21 is only in the second reply of TWO_PAGES, so the screen has to look past
        // the page asked with begin 1 to find 赵六.
        EmployeeInsuredConfigActivity.start(host, 21, false, 1);
        EmployeeInsuredConfigActivity second = open(EmployeeInsuredConfigActivity.class, nextStarted());
        await(() -> "赵六".equals(text(second, R.id.textName)));
        // With these start arguments the handling row stays hidden.
        assertFalse(showing(R.id.linearHandle, second));

        // 99 is on no page, so the screen closes with a toast.
        EmployeeInsuredConfigActivity.start(host, 99, true, 1);
        EmployeeInsuredConfigActivity missing = open(EmployeeInsuredConfigActivity.class, nextStarted());
        await(missing::isFinishing);
        assertEquals("该申请已处理或不存在", toast());
    }

    @Test
    public void authoritySettingsShowTheLoadedSwitchesAndSaveTheScreen() {
        // Loading turns three switches on. The save reply expects the address book off, mobile on,
        // job off and announcements off.
        serve("'Com_GetEnterpriseShowConfiguration': {'seeAddressBook': true, 'seeABook_mobile': true, 'seeABook_job': true},"
                + " 'Com_ChangeEnterpriseShowConfiguration': [{'if': {'orgId': '3', 'seeAddressBook': 'false',"
                + " 'seeABook_mobile': 'true', 'seeABook_job': 'false', 'seeAnnouncement': 'false'}, 'reply': {}}]");
        EnterpriseAuthoritySettingActivity settings = open(EnterpriseAuthoritySettingActivity.class);
        // The position box becomes checked only once the configuration has loaded.
        await(() -> ((CheckBox) settings.findViewById(R.id.cbPosition)).isChecked());
        assertTrue(showing(R.id.relativeContactDetail, settings));
        // Turning the address book off hides the contact detail section.
        click(settings, R.id.toggleEmployeeContactList);
        assertFalse(showing(R.id.relativeContactDetail, settings));
        // Unchecking the position switch gives seeABook_job false; mobile keeps its loaded true.
        click(settings, R.id.cbPosition);
        click(settings, R.id.btnRight);
        await(settings::isFinishing);
        assertEquals("修改成功", toast());
    }
}
