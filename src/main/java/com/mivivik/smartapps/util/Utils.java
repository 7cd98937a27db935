/*
 * Provides app-wide helpers, reached through one eagerly built shared instance or as static
 * methods. A family of getters reads a single stored background string from the app's private
 * preferences. Each getter has its own drawable-reference default, used until setPrefBackground
 * writes a value; after that, every getter returns the same stored value. Other helpers pick the
 * current account member's separator value, pack and test channel bits on alert items, check
 * usage-alert rows before they are kept, and resolve the app's display label.
 */
package com.mivivik.smartapps.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.mivivik.smartapps.MainActivity;
import com.mivivik.smartapps.R;
import com.mivivik.smartapps.pojo.AccountDtls;
import com.mivivik.smartapps.pojo.AccountMember;
import com.mivivik.smartapps.pojo.AlertDtls;
import com.mivivik.smartapps.pojo.AlertItem;
import com.mivivik.smartapps.pojo.AppSettingsPOJO;

import java.text.DecimalFormat;
import java.util.Iterator;

public class Utils {
    /**
     * Single preference key shared by the setter and every getter, so the per-screen defaults
     * differ but a stored choice overrides all of them alike.
     */
    private final String backgroundKey = "backgroundKey";
    /**
     * Created when the class loads; getInstance always returns this one object.
     */
    private static final Utils instance = new Utils();

    public static Utils getInstance() {
        return instance;
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so a
     * getter called right after already sees the new value.
     */
    public void setPrefBackground(Context context, String str) {
        context.getSharedPreferences("com.mivivik.smartapps", Context.MODE_PRIVATE).edit().putString(backgroundKey, str).apply();
    }

    /**
     * Returns the stored text if present, else the default drawable reference; the result is a
     * reference string, not a resolved resource id.
     */
    public String getPrefBackground(Context context) {
        return context.getSharedPreferences("com.mivivik.smartapps", Context.MODE_PRIVATE).getString(backgroundKey, "@drawable/bg_login_1_small");
    }

    /**
     * Reads the same key as getPrefBackground and differs only in the fallback, as does each
     * getter below.
     */
    public String getPrefBackgroundLogin9(Context context) {
        return context.getSharedPreferences("com.mivivik.smartapps", Context.MODE_PRIVATE).getString(backgroundKey, "@drawable/bg_login_9_small");
    }


    public String getPrefBackgroundLogin7(Context context) {
        return context.getSharedPreferences("com.mivivik.smartapps",  Context.MODE_PRIVATE).getString(backgroundKey, "@drawable/bg_login_7_small");
    }

    public String getPrefBackgroundLoginSouthPlains(Context context) {
        return context.getSharedPreferences("com.mivivik.smartapps", Context.MODE_PRIVATE).getString(backgroundKey, "@drawable/bg_login_10_small");
    }

    public String getPrefBackgroundLoginWater(Context context) {
        return context.getSharedPreferences("com.mivivik.smartapps", Context.MODE_PRIVATE).getString(backgroundKey, "@drawable/bg_login_water_8");
    }

    public String getPrefBackgroundLoginGas(Context context) {
        return context.getSharedPreferences("com.mivivik.smartapps",  Context.MODE_PRIVATE).getString(backgroundKey, "@drawable/bg_login_gas_6");
    }

    public String getPrefBackgroundLoginYorkCountyGas(Context context) {
        return context.getSharedPreferences("com.mivivik.smartapps", Context.MODE_PRIVATE).getString(backgroundKey, "@drawable/york_gas_12");
    }
    public String getPrefBackgroundLoginJoCarroll(Context context) {
        return context.getSharedPreferences("com.mivivik.smartapps", Context.MODE_PRIVATE).getString(backgroundKey, "@drawable/bg_login_8_small");
    }
    public String getPrefBackgroundLoginDiversepower(Context context) {
        return context.getSharedPreferences("com.mivivik.smartapps", Context.MODE_PRIVATE).getString(backgroundKey, "@drawable/bg_login_diversepower_default");
    }
    public String getPrefBackgroundLogin8(Context context) {
        return context.getSharedPreferences("com.mivivik.smartapps",  Context.MODE_PRIVATE).getString(backgroundKey, "@drawable/bg_login_8_small");
    }

    public String getPrefBackgroundLoginTriCountyFL(Context context) {
        return context.getSharedPreferences("com.mivivik.smartapps",  Context.MODE_PRIVATE).getString(backgroundKey, "@drawable/tricountyfl_1");
    }

    public String getPrefBackgroundLoginHeartland(Context context) {
        return context.getSharedPreferences("com.mivivik.smartapps",Context.MODE_PRIVATE).getString(backgroundKey, "@drawable/heartland_original");
    }

    public String getPrefBackgroundLoginBowieCass(Context context) {
        return context.getSharedPreferences("com.mivivik.smartapps", Context.MODE_PRIVATE).getString(backgroundKey, "@drawable/bowiecass");
    }
    public String getPrefBackgroundLoginBARC(Context context) {
        return context.getSharedPreferences("com.mivivik.smartapps", Context.MODE_PRIVATE).getString(backgroundKey, "@drawable/bg_login_9_barc");
    }public String getPrefBackgroundLoginCoast(Context context) {
        return context.getSharedPreferences("com.mivivik.smartapps", Context.MODE_PRIVATE).getString(backgroundKey, "@drawable/coast_background");
    }

    public String getCurrentMbrSep()
    {
        // Reads the member index from MainActivity.pos and returns getMemberSep() of the member at
        // that index in the shared account details.
        int pos = MainActivity.pos;
        AccountDtls accountDtls=AccountDtls.getAccountDtls();
        try {

            // A null or empty list returns "". An index past the end, a negative index or a null
            // account-details object throws inside the try and is logged, so the caller also gets
            // "" rather than an exception.
            if (accountDtls.getMemberList() != null && accountDtls.getMemberList().size() > 0) {
                AccountMember member = accountDtls.getMemberList().get(pos);
                return member.getMemberSep();
            }
        }catch (Exception e){
            MyLog.print(e);
        }
        return "";
    }
    /**
     * Masks the numeric type string with compareTo and returns true only when the result is
     * exactly one of the bits 1, 2, 4 or 8. Example: type "5" with compareTo 4 gives 5&4 = 4, so
     * true; with compareTo 2 it gives 0, so false. A mask with two bits that are both set, such as
     * "5" with 5, gives 5 and returns false. A non-numeric type throws NumberFormatException to
     * the caller.
     */
    public static boolean getCheckTypeEnable(String type,int compareTo){
        boolean val=false;
        int  t=Integer.parseInt(type)&compareTo;
        if(t==1||t==2||t==4||t==8)
            val=true;
        return val;
    }

    /**
     * Builds the bit set that getCheckTypeEnable reads back: SMS is 1, email 2, push 4 and voice
     * 8. Example: SMS and push only gives 1|4 = 5, stored on the item as "5"; no channel selected
     * stores "0".
     */
    public static void setCheckTypeEnable(AlertItem item,boolean enableSMS,boolean enableEmail,boolean enablePush,boolean enableVoice){
        Integer  checkType =0;

        if(enableEmail)
            checkType=checkType|2;
        if(enableSMS)
            checkType=checkType|1;
        if(enablePush)
            checkType=checkType|4;
        if(enableVoice)
            checkType=checkType|8;

        item.setAlertType(checkType.toString());
    }

    /**
     * Checks the usage-alert rows and returns the first error message, or null when all of them
     * pass. Only alert ids 38, 32, 40, 41, 39, 14 and 12 are checked; other ids are skipped. Each
     * break below leaves the for loop, so checking stops at the first failing row. Any exception
     * ends the check with an error message, so the settings do not pass.
     */
    public static String validateUsgAlertList(Context context, AlertDtls alertDtls){
        String errMessage = null;
        try {
            AlertItem item;
            AppSettingsPOJO appSetings = AppSettingsPOJO.getAppSetings();
            // Selects between the two branches below: when this holds, voice counts as a selected
            // channel; otherwise only SMS, email and push do, so a row with only voice ticked is
            // treated as having no channel.
            boolean param498FlgFound = appSetings.getParam498() == 1 && appSetings.getThirdParam_128() == 0;

            String title;

            boolean sms = false, email = false, push = false, voice = false;
            // Built once per call and reused for every row whose unit is dollars.
            UtilMethods utilMeth = new UtilMethods(context);
            DecimalFormat formatter = UtilMethods.getFormatter();

            for (int i = 0; i < alertDtls.getAlertList().size(); i++) {
                // Reset for each row so a title or match from an earlier row never carries over.
                title="";
                boolean matchFnd = false;
                item = alertDtls.getAlertList().get(i);
                // A non-numeric alert id throws here and ends the whole check through the outer
                // catch.
                switch (Integer.parseInt(item.getAlertId())) {
                    case 38:
                        title = context.getString(R.string.highUsgAlert);
                        matchFnd = true;
                        break;
                    case 32:
                        title = context.getString(R.string.lowUsgAlertDay);
                        matchFnd = true;
                        break;
                    case 40:
                        title = context.getString(R.string.lowUsgAlertMnth);
                        matchFnd = true;
                        break;
                    case 41:
                        title = context.getString(R.string.lowUsgAlertHr);
                        matchFnd = true;
                        break;
                    case 39:
                        title = context.getString(R.string.highUsgAlertHr);
                        matchFnd = true;
                        break;
                    case 14:
                        title = context.getString(R.string.highEngyUsgAlert);
                        matchFnd = true;
                        break;
                    case 12:
                        title = context.getString(R.string.energyUsgAlert);
                        matchFnd = true;
                        break;
                }

                // Rows whose id is not in the switch get no check at all.
                if (matchFnd) {
                    sms = item.isSmsChecked();
                    email = item.isEmailChecked();
                    push = item.isPushChecked();
                    voice = item.isVoiceChecked();
                    if (param498FlgFound) {

                        if (sms || email || push || voice) {
                            // Only rows with isShowTwoCriteria set have their threshold and unit
                            // checked; other rows pass once any channel is selected.
                            if (item.isShowTwoCriteria()) {
                                String criteriathresh = item.getCriteriathresh();
                                // A null threshold or unit throws instead of matching here, and
                                // the outer catch turns that into the generic message.
                                if (item.getCriteriathresh().equals("")) {
                                    errMessage = title + " Threshold: The required field is empty.";
                                    break;
                                } else if (item.getCriteriaunit().equals("") || item.getCriteriaunit().equalsIgnoreCase("Select")) {
                                    errMessage = title + " Unit: The required field is empty.";
                                    break;

                                } else if (item.getCriteriaunit().equals(context.getString(R.string.dollar))) {
                                    // Normalizes the text through getdecimal and the shared
                                    // formatter, then writes it back into the item, so even a row
                                    // that passes has its stored threshold rewritten.
                                    criteriathresh = formatter.format(Double.parseDouble(utilMeth.getdecimal(criteriathresh)));
                                    item.setCriteriathresh(criteriathresh);
                                    double threeshold = 0;
                                    try {
                                        // Commas are stripped before parsing; text that still
                                        // cannot be parsed becomes 0 and fails the lower bound.
                                        // The accepted range is 0.01 through 999.99 inclusive:
                                        // 999.99 passes, while 0.00 and 1000.00 fail.
                                        threeshold = Double.parseDouble(criteriathresh.replace(",", ""));
                                    } catch (NumberFormatException e) {
                                        threeshold = 0.00;
                                    }

                                    if (threeshold < 0.01) {
                                        errMessage = title + " Threshold: The value should be greater than zero.";
                                        break;
                                    }
                                    if (threeshold > 999.99) {
                                        errMessage = title + " Threshold: Value must be less than 999.99.";
                                        break;
                                    }
                                } else if (item.getCriteriaunit().equals(context.getString(R.string.kwh))) {
                                    int threeshold = 0;
                                    try {
                                        // kWh thresholds must be whole numbers: "250" passes,
                                        // while "12.5" or "1,000" fail parseInt, fall back to 0
                                        // and are rejected. Units other than dollars and kWh get
                                        // no range check.
                                        threeshold = Integer.parseInt(criteriathresh);
                                    } catch (NumberFormatException e) {
                                        threeshold = 0;
                                    }
                                    if (threeshold < 1 || threeshold > 99999) {
                                        errMessage = title + " Threshold: Must be 1 through 99999";
                                        break;
                                    }
                                }
                            }

                        } else {
                            if (item.isShowTwoCriteria()) {
                                // A typed threshold with no channel selected is an error; an empty
                                // threshold with no channel passes.
                                if (item.getCriteriathresh().length() > 0) {
                                    errMessage = title + ": Select atleast one alert.";
                                    break;
                                }
                            }
                        }
                    } else {
                        // Applies the same checks as the branch above, except that voice alone
                        // does not count as a selected channel.
                        if (sms || email || push) {
                            if (item.isShowTwoCriteria()) {
                                String criteriathresh = item.getCriteriathresh();

                                if (item.getCriteriathresh().equals("")) {
                                    errMessage = title + " Threshold: The required field is empty.";
                                    break;
                                } else if (item.getCriteriaunit().equals("") || item.getCriteriaunit().equalsIgnoreCase("Select")) {
                                    errMessage = title + " Unit: The required field is empty.";
                                    break;

                                } else if (item.getCriteriaunit().equals(context.getString(R.string.dollar))) {
                                    // As above, the normalized value is written back into the item
                                    // before the range checks run.
                                    criteriathresh = formatter.format(Double.parseDouble(utilMeth.getdecimal(criteriathresh)));
                                    item.setCriteriathresh(criteriathresh);
                                    double threeshold = 0;
                                    try {
                                        threeshold = Double.parseDouble(criteriathresh.replace(",", ""));
                                    } catch (NumberFormatException e) {
                                        threeshold = 0.00;
                                    }

                                    if (threeshold < 0.01) {
                                        errMessage = title + " Threshold: The value should be greater than zero.";
                                        break;
                                    }
                                    if (threeshold > 999.99) {
                                        errMessage = title + " Threshold: Value must be less than 999.99.";
                                        break;
                                    }
                                } else if (item.getCriteriaunit().equals(context.getString(R.string.kwh))) {
                                    int threeshold = 0;
                                    try {
                                        threeshold = Integer.parseInt(criteriathresh);
                                    } catch (NumberFormatException e) {
                                        threeshold = 0;
                                    }
                                    if (threeshold < 1 || threeshold > 99999) {
                                        errMessage = title + " Threshold: Must be 1 through 99999";
                                        break;
                                    }
                                }
                            }

                        } else {
                            if (item.isShowTwoCriteria()) {
                                if (item.getCriteriathresh().length() > 0) {
                                    errMessage = title + ": Select atleast one alert.";
                                    break;
                                }
                            }
                        }

                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception from parsing, resources or null fields lands here; this message does
            // not name the failing row.
            errMessage = "Usage Alert: The value is not valid.";
        }
        return errMessage;
    }


    public static String getApplicationName(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // labelRes is 0 when the label was declared as literal text rather than a string resource.
        // In that case the literal nonLocalizedLabel is returned; otherwise the resource is
        // resolved for the current locale.
        int stringId = applicationInfo.labelRes;
        return stringId == 0 ? applicationInfo.nonLocalizedLabel.toString() : context.getString(stringId);
    }

}
