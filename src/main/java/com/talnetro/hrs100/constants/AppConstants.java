/*
 * Holds app-wide static values: default customer service contacts, a phone number and screen sizes
 * that are filled in at runtime, and one RSA key pair in .NET RSAKeyValue XML form.
 */
package com.talnetro.hrs100.constants;

/**
 * 应用常量: 客服联系方式, 屏幕尺寸, RSA 密钥.
 */
public class AppConstants {

    /** 客服电话, 客服邮箱, 客服QQ, 客服微信: 顾问信息为空时的默认值 */
    public static final String servicePhone = "4000000000";
    public static final String kefuEmail = "service@hrs100.example";
    public static final String serviceQq = "800000000";
    public static final String serviceWechat = "hrs100_service";

    /** 接收验证码的号码, 由 hrs100_GetAppInfo 返回 */
    public static String customerPhone = "";

    /** 屏幕宽高及状态栏高度, 首次启动时获取 */
    public static int screenWidth;
    /**
     * These are plain mutable statics that stay 0 until startup code sets them, so any read made
     * before that sees zero.
     */
    public static int screenHeight;
    public static int defaultOffset;

    /**
     * 本应用的 RSA 密钥对 (.NET RSAKeyValue XML 形式). 接口返回的数据用公钥分段加密,
     * 由 rsaKeyXml (私钥) 解密; 本地保存的密码与手机号用 rsaPublicKey 加密, rsaPrivateKey 解密.
     */
    public static final String rsaKeyXml = "<RSAKeyValue><Modulus>m6oN8RvDcxGCJtwFi4GsVM70vrYjop7SAJwgSPa6Jbhvg5sgv+O79j6pCnD6AZMuMcweNTikhGZQpST3de0GpHGwb0QA+eEH5w33UTSGwsj7aZLx5sF4Gn1Qoh+lhx+uibzgHCrVk1IxQtDAuFOwLyj/W7FjZi5at7V7LVerstE=</Modulus><Exponent>AQAB</Exponent><P>2QPAvkiryrEQ+v7TfzOPXE08xD/Of3cQrbwrr3OPsBhDOSXPNZsYRA/Tzk5ZgilDs6EyBc9zX++XQyl4qA1SRw==</P><Q>t6Deu/7OFK6XS7x6pDFdcPsqzTPDSVsn8wmS235WPWyg/3H1PwZKsPnskBbSoIO8+PoHPusy+//I8JPCdVWGJw==</Q><DP>z85MLuoftwQ/IloJ5HBXAyfi3HnNHznAet0JaATcvt883+hYtxhA8EvHonJcO8uPzN66q92uuVsQGXwI0cOP2Q==</DP><DQ>hUuEg6kKRV8bOoH98LRY5Qud3UlG6DgAft6jOSuzRHFXSTaa1P4nN+KkA1Bd4uDeS0mL+vNWljDt1x0bWnsTnw==</DQ><InverseQ>O+zY3+rhCNr4zSaLAGZFhnp6d3k+EZEfnYD+QW8pRj27xwmJYQCvh8FxW7CcqhWbtPGosZqgDt6Qnhex/neGyA==</InverseQ><D>IXB+Dzn+GhV8RpnETSw9l3hf5iodbJ0+kqf3XYU3BsxglD56Yg5rfeIHETmk0zrJVSQ6pwc0fEa4c0mGKVySLOI4VdpJUaDJgjbtguEmyh+IXFlyyJEjnWnxoiL7FZk/jhFlMwZunqccSi8D0JFk1BMfta9u7somigVShxsTNGs=</D></RSAKeyValue>";
    /**
     * rsaPrivateKey is the same string as rsaKeyXml, so one private key has two names. It holds
     * the modulus, the exponent and the private parts P, Q, DP, DQ, InverseQ and D.
     */
    public static final String rsaPrivateKey = rsaKeyXml;
    /**
     * Repeats only the Modulus and Exponent elements of rsaKeyXml, so the two strings must be
     * changed together to stay a matching pair.
     */
    public static final String rsaPublicKey = "<RSAKeyValue><Modulus>m6oN8RvDcxGCJtwFi4GsVM70vrYjop7SAJwgSPa6Jbhvg5sgv+O79j6pCnD6AZMuMcweNTikhGZQpST3de0GpHGwb0QA+eEH5w33UTSGwsj7aZLx5sF4Gn1Qoh+lhx+uibzgHCrVk1IxQtDAuFOwLyj/W7FjZi5at7V7LVerstE=</Modulus><Exponent>AQAB</Exponent></RSAKeyValue>";
}
