/*
 * Calls the static InputValidator checks with the Robolectric application as context and reads the
 * latest toast's text after each call. The boolean second argument allows the field to be empty:
 * with true an empty value passes without a toast, and with false the empty value fails and a
 * message appears.
 */
package com.talnetro.hrs100.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The input checks of the enterprise, employee and login forms, with the toast each failure shows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InputValidatorTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ShadowToast.reset();
        // The static toast is cleared together with Robolectric's record, so each test starts with
        // no toast carried over from another.
        DialogUtils2.toast = null;
    }

    private String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // Null means no toast has been shown since setUp.
        return toast == null ? null : ((TextView) toast.getView()).getText().toString();
    }

    @Test
    public void enterpriseNamesMustFitTheirLengths() {
        assertFalse(InputValidator.validateCompanyName(app, false, ""));
        assertEquals("请填写您的企业全称", toast());
        // Three characters are below the six-character minimum.
        assertFalse(InputValidator.validateCompanyName(app, false, "某公司"));
        assertEquals("企业全称允许长度6~30位", toast());
        assertTrue(InputValidator.validateCompanyName(app, false, "北京某某科技有限公司"));
        // Eleven characters exceed the short name's limit of ten.
        assertFalse(InputValidator.validateCompanyShortName(app, true, "某某某某某某某某某某某"));
        assertEquals("企业简允许长度2~10位", toast());
        assertTrue(InputValidator.validateCompanyShortName(app, true, ""));
    }

    @Test
    public void namesRejectDigitsSymbolsAndBadLengths() {
        // The last argument names the field; the empty-name case below shows it inside the
        // message.
        assertFalse(InputValidator.validateRealName(app, false, "12345", "联系人"));
        assertEquals("姓名不能由纯数字组成", toast());
        assertFalse(InputValidator.validateRealName(app, false, "张@三", ""));
        assertEquals("姓名不能含有特殊符号", toast());
        // Three Latin letters are below the five-letter minimum for English names.
        assertFalse(InputValidator.validateRealName(app, false, "Tom", ""));
        assertEquals("英文姓名长度为5-16位", toast());
        assertFalse(InputValidator.validateRealName(app, false, "", "联系人"));
        assertEquals("请填写联系人姓名", toast());
        // A middle dot between the parts of a name is not counted as a forbidden symbol.
        assertTrue(InputValidator.validateRealName(app, false, "阿依古丽·买买提", ""));
        assertTrue(InputValidator.validateRealName(app, true, "", null));
    }

    @Test
    public void emailIdCardAndPhoneMayBeLeftEmptyOnlyWhereAllowed() {
        assertTrue(InputValidator.validateEmail(app, true, ""));
        assertTrue(InputValidator.validateIdCard(app, true, ""));
        assertNull(toast());
        assertFalse(InputValidator.validateEmail(app, false, ""));
        assertEquals("请输入正确的电子邮箱", toast());
        assertFalse(InputValidator.validateEmail(app, true, "a@b"));
        assertTrue(InputValidator.validateEmail(app, true, "hr@corp.example.com"));
        // Both numbers share the first 17 digits and differ only in the last character: the one
        // ending in 1 fails and the one ending in lowercase x passes.
        assertFalse(InputValidator.validateIdCard(app, true, "110105194912310021"));
        assertEquals("请输入正确的身份证号", toast());
        assertTrue(InputValidator.validateIdCard(app, true, "11010519491231002x"));
        // Ten digits are one digit short of a mobile number.
        assertFalse(InputValidator.validatePhone(app, false, "1234567890"));
        assertEquals("请输入正确的手机号码", toast());
        assertTrue(InputValidator.validatePhone(app, false, "13800138000"));
    }

    @Test
    public void newPasswordsAreSixToSixteenCharacters() {
        assertFalse(InputValidator.validateNewPassword(app, "12345"));
        assertEquals("新密码长度要求6~16位", toast());
        assertTrue(InputValidator.validateNewPassword(app, "123456"));
        // Sixteen characters is still allowed; seventeen is rejected.
        assertTrue(InputValidator.validateNewPassword(app, "1234567890123456"));
        assertFalse(InputValidator.validateNewPassword(app, "12345678901234567"));
    }
}
