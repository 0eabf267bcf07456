/*
 * Static checks for form fields. Each returns true when the value passes; otherwise it shows one
 * short toast naming the first rule broken and returns false. Most take canEmpty: when it is true,
 * an empty or null value passes with no toast, and when it is false, emptiness itself fails.
 * Length limits are inclusive and counted in Java chars, so a common Chinese character counts as
 * one. Pattern rules (digits, special characters, ID card, phone, email) come from StringUtils.
 */
package com.talnetro.hrs100.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import com.dxl.utils.utils.StringUtils;

/** 验证输入框内容 */
public class InputValidator {

    /** 用户名判定 */
    public static boolean validateUsername(Context context, boolean canEmpty, String value) {
        // Rules apply in order: empty, digits only, special characters, then a length range chosen
        // by StringUtils.isNumAndLetter. A value it accepts must be 5 to 16 chars, anything else 2
        // to 15, so a 4-char value fails if isNumAndLetter accepts it and passes the length rule
        // if not.
        if (!canEmpty || !TextUtils.isEmpty(value)) {
            if (TextUtils.isEmpty(value)) {
                DialogUtils2.showShortToast(context, "请填写用户名");
            } else if (StringUtils.isNum(value)) {
                DialogUtils2.showShortToast(context, "用户名不能由纯数字组成");
            } else if (StringUtils.isContainSpecialChar(value)) {
                DialogUtils2.showShortToast(context, "用户名不能含有特殊符号");
            } else {
                if (StringUtils.isNumAndLetter(value)) {
                    if (value.length() < 5 || value.length() > 16) {
                        DialogUtils2.showShortToast(context, "英文用户名长度为5-16位");
                    } else {
                        return true;
                    }
                } else if (value.length() < 2 || value.length() > 15) {
                    DialogUtils2.showShortToast(context, "中文用户名长度为2~15位");
                } else {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * 姓名判定
     * @param context 上下文
     * @param value   输入框的内容
     * @param text    说明文字
     */
    public static boolean validateRealName(Context context, boolean canEmpty, String value, String text) {
        // A null or empty label becomes "", so the empty-name toast then reads 请填写姓名.
        if (TextUtils.isEmpty(text)) {
            text = "";
        }
        if (!canEmpty || !TextUtils.isEmpty(value)) {
            if (TextUtils.isEmpty(value)) {
                DialogUtils2.showShortToast(context, "请填写" + text + "姓名");
            } else if (StringUtils.isNum(value)) {
                DialogUtils2.showShortToast(context, "姓名不能由纯数字组成");
            } else if (StringUtils.isContainSpecialChar2(value)) {
                DialogUtils2.showShortToast(context, "姓名不能含有特殊符号");
            } else {
                // Apart from testing special characters with isContainSpecialChar2 instead of
                // isContainSpecialChar, the rules and ranges match validateUsername.
                if (StringUtils.isNumAndLetter(value)) {
                    if (value.length() < 5 || value.length() > 16) {
                        DialogUtils2.showShortToast(context, "英文姓名长度为5-16位");
                    } else {
                        return true;
                    }
                } else if (value.length() < 2 || value.length() > 15) {
                    DialogUtils2.showShortToast(context, "中文姓名长度为2~15位");
                } else {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /** 新密码判定 */
    public static boolean validateNewPassword(Context context, String value) {
        // There is no canEmpty here: null, empty, or a length outside 6 to 16 all fail, so 5 chars
        // fails and 16 passes.
        if (!TextUtils.isEmpty(value) && value.length() >= 6 && value.length() <= 16) {
            return true;
        } else {
            DialogUtils2.showShortToast(context, "新密码长度要求6~16位");
            return false;
        }
    }

    /** 身份证号码判定 */
    public static boolean validateIdCard(Context context, boolean canEmpty, String value) {
        if (!canEmpty || !TextUtils.isEmpty(value)) {
            // Format checking is left entirely to StringUtils.isIdCardNumber, just as phone and
            // email below rely on their own StringUtils checks.
            if (!StringUtils.isIdCardNumber(value)) {
                DialogUtils2.showShortToast(context, "请输入正确的身份证号");
                return false;
            } else {
                return true;
            }
        }
        return true;
    }

    /** 手机号码判定 */
    public static boolean validatePhone(Context context, boolean canEmpty, String value) {
        if (!canEmpty || !TextUtils.isEmpty(value)) {
            if (!StringUtils.isPhoneNumber(value)) {
                DialogUtils2.showShortToast(context, "请输入正确的手机号码");
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    /** 企业名称判定 */
    public static boolean validateCompanyName(Context context, boolean canEmpty, String value) {
        if (!canEmpty || !TextUtils.isEmpty(value)) {
            if (TextUtils.isEmpty(value)) {
                DialogUtils2.showShortToast(context, "请填写您的企业全称");
            } else if (value.length() < 6 || value.length() > 30) {
                // The full company name needs 6 to 30 chars, while the short name and department
                // name below need 2 to 10 and the position 2 to 15.
                DialogUtils2.showShortToast(context, "企业全称允许长度6~30位");
            } else {
                return true;
            }
            return false;
        } else {
            return true;
        }
    }

    /** 企业简称判定 */
    public static boolean validateCompanyShortName(Context context, boolean canEmpty, String value) {
        if (!canEmpty || !TextUtils.isEmpty(value)) {
            if (TextUtils.isEmpty(value)) {
                DialogUtils2.showShortToast(context, "请输入企业简称");
            } else if (value.length() < 2 || value.length() > 10) {
                DialogUtils2.showShortToast(context, "企业简允许长度2~10位");
            } else {
                return true;
            }
            return false;
        } else {
            return true;
        }
    }

    /** Email邮箱判定 */
    public static boolean validateEmail(Context context, boolean canEmpty, String value) {
        if (!canEmpty || !TextUtils.isEmpty(value)) {
            if (!StringUtils.isEmail(value)) {
                DialogUtils2.showShortToast(context, "请输入正确的电子邮箱");
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    /** 部门名称判定 */
    public static boolean validateDepartmentName(Context context, boolean canEmpty, String value) {
        if (!canEmpty || !TextUtils.isEmpty(value)) {
            if (TextUtils.isEmpty(value)) {
                DialogUtils2.showShortToast(context, "请填写部门名称");
            } else if (value.length() < 2 || value.length() > 10) {
                DialogUtils2.showShortToast(context, "部门名称允许长度2~10位");
            } else {
                return true;
            }
            return false;
        }
        return true;
    }

    /** 职位判定 */
    public static boolean validatePosition(Context context, boolean canEmpty, String value) {
        if (!canEmpty || !TextUtils.isEmpty(value)) {
            if (TextUtils.isEmpty(value)) {
                DialogUtils2.showShortToast(context, "请输入职位");
            } else if (value.length() < 2 || value.length() > 15) {
                DialogUtils2.showShortToast(context, "职位允许长度2~15位");
            } else {
                return true;
            }
            return false;
        }
        return true;
    }

    /** 限制小数点后位数 */
    public static void limitDecimalInput(CharSequence s, EditText editText) {
        // Only the trimmed text is inspected, and the three fixes below are separate checks on
        // that same text. Each result is unchanged by a second pass ("12.34", "0." and "0"), so
        // running the method again on the corrected text changes nothing.
        String temp = s.toString().trim();
        int posDot = temp.indexOf(".");
        int sSize = temp.length();
        // For example, "12.345" has its dot at index 2 and 6 - 1 - 2 = 3 decimals, so it is cut to
        // subSequence(0, 5) = "12.34" and the cursor moves to the end.
        if (temp.contains(".") && sSize - 1 - temp.indexOf(".") > 2) {//最多只能输入两位小数
            s = temp.subSequence(0, posDot + 3);
            editText.setText(s);
            editText.setSelection(s.length());
        }

        // A lone "." becomes "0." with the cursor after the dot.
        if (temp.equals(".")) {
            s = "0" + s;
            editText.setText(s);
            editText.setSelection(2);
        }

        // A leading zero followed by anything but a dot is cut back to that first char, so "05"
        // becomes "0", while "0.5" is left alone.
        if (temp.startsWith("0") && sSize > 1) {
            if (!temp.substring(1, 2).equals(".")) {
                editText.setText(s.subSequence(0, 1));
                editText.setSelection(1);
            }
        }
    }
}
