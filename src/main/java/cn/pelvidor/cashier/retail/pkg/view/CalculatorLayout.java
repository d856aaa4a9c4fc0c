/*
 * A keypad layout whose tagged child buttons build an arithmetic expression of numbers joined by
 * "+" and "×". After inflation every tagged child is looked up and wired to this listener. Each
 * click is filtered and appended to the expression, which is then re-evaluated with "×" binding
 * tighter than "+". Input that pushes the total to one million or more is taken back out again.
 * The formatted total and the expression text are pushed to an optional listener, and callers can
 * reset the expression or preload it.
 */
package cn.pelvidor.cashier.retail.pkg.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 计算器布局
 */
public class CalculatorLayout extends LinearLayout implements View.OnClickListener, View.OnLongClickListener {
    private static final String CALC_TAG_TIMES = "×";
    private static final String CALC_TAG_PLUS = "+";
    private static final String CALC_TAG_POINT = ".";
    private static final String CALC_TAG_DELETE = "delete";
    private static final String CALC_TAG_EQUAL = "=";

    private static final String CALC_TAG_00 = "00";
    private static final String CALC_TAG_1 = "1";
    private static final String CALC_TAG_2 = "2";
    private static final String CALC_TAG_3 = "3";
    private static final String CALC_TAG_4 = "4";
    private static final String CALC_TAG_5 = "5";
    private static final String CALC_TAG_6 = "6";
    private static final String CALC_TAG_7 = "7";
    private static final String CALC_TAG_8 = "8";
    private static final String CALC_TAG_9 = "9";
    private static final String CALC_TAG_0 = "0";
    /**
     * The expression as typed, e.g. "12+3×4.5"; every key handler and validateValue read and
     * rewrite this one buffer.
     */
    private StringBuilder mStringBuilderTrace;

    public CalculatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mStringBuilderTrace = new StringBuilder();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findViews();
    }

    private void findViews() {
        checkView(CALC_TAG_0);
        checkView(CALC_TAG_1);
        checkView(CALC_TAG_2);
        checkView(CALC_TAG_3);
        checkView(CALC_TAG_4);
        checkView(CALC_TAG_5);
        checkView(CALC_TAG_6);
        checkView(CALC_TAG_7);
        checkView(CALC_TAG_8);
        checkView(CALC_TAG_9);
        checkView(CALC_TAG_POINT);
        checkView(CALC_TAG_PLUS);
        checkView(CALC_TAG_DELETE);

        checkView(CALC_TAG_00);
        checkView(CALC_TAG_EQUAL);
        checkView(CALC_TAG_TIMES);
    }

    /**
     * Every tag listed in findViews must exist among the inflated children, or inflation fails
     * with this exception; only the delete key also gets the long-click listener.
     */
    private View checkView(String tag) {
        View view = findViewWithTag(tag);
        if (view == null) {
            throw new RuntimeException("can't find a view with tag:" + tag + " inside of CalculatorLayout");
        }
        view.setOnClickListener(this);

        if (CALC_TAG_DELETE.equals(tag)) {
            view.setOnLongClickListener(this);
        }

        return view;
    }

    @Override
    public void onClick(View v) {
        String tag = v.getTag().toString();
        switch (tag) {
            case CALC_TAG_00: {
                // "00" replays two "0" clicks so each zero passes the same filters; on an empty
                // expression the first gives "0" and the second is rejected as a leading zero.
                findViewWithTag(CALC_TAG_0).performClick();
                findViewWithTag(CALC_TAG_0).performClick();
            }
            break;
            case CALC_TAG_1:
            case CALC_TAG_2:
            case CALC_TAG_3:
            case CALC_TAG_4:
            case CALC_TAG_5:
            case CALC_TAG_6:
            case CALC_TAG_7:
            case CALC_TAG_8:
            case CALC_TAG_9:
                String numString = ((TextView) v).getText().toString();
                // The current operand is the text after the last "+" and then after the last "×";
                // limit -1 keeps trailing empties, so "3+" yields "" and "12+3×4.5" yields "4.5".
                String[] _addedArray = mStringBuilderTrace.toString().split("\\+", -1);
                String[] _timesArray = _addedArray[_addedArray.length - 1].split("×", -1);
                String _lastNum = _timesArray[_timesArray.length - 1];
                //过滤：数字不能以0开头
                if (_lastNum.equals("0")) {
                    return;
                }
                //过滤：小数点后最多两位
                int _pointIndex = _lastNum.lastIndexOf(".");

                if (_pointIndex != -1) {
                    // This is true when two digits already follow the point: for "4.55" the length
                    // is 4 and the point index is 1, so 3 == 3 and the digit is dropped.
                    if (_lastNum.length() - 1 == _pointIndex + 2) {
                        return;
                    }
                }

                mStringBuilderTrace.append(numString);
                // validateValue may remove this character again if the total reaches the limit.
                validateValue(v);
                break;
            case CALC_TAG_0: {
                String[] _addedArray2 = mStringBuilderTrace.toString().split("\\+", -1);
                String[] _timesArray2 = _addedArray2[_addedArray2.length - 1].split("×", -1);
                String _lastNum2 = _timesArray2[_timesArray2.length - 1];
                //过滤：数字不能以0开头
                if (_lastNum2.equals("0")) {
                    return;
                }
                //过滤：小数点后最多两位
                int _pointIndex2 = _lastNum2.lastIndexOf(".");

                if (_pointIndex2 != -1) {
                    if (_lastNum2.length() - 1 == _pointIndex2 + 2) {
                        return;
                    }
                }

                mStringBuilderTrace.append("0");
                validateValue(v);
                break;
            }
            case CALC_TAG_POINT: {
                // An empty expression becomes "0", so "." yields "0." rather than ".".
                if (mStringBuilderTrace.toString().equals("")) {
                    mStringBuilderTrace.append("0");
                }
                //过滤：一个数字只允许有一个.
                String[] _addedArray3 = mStringBuilderTrace.toString().split("\\+", -1);
                String[] _timesArray3 = _addedArray3[_addedArray3.length - 1].split("×", -1);
                if (_timesArray3[_timesArray3.length - 1].contains(".")) {
                    return;
                }
                // The operand is empty after an operator, so "3+" then "." becomes "3+0.".
                if (_timesArray3[_timesArray3.length - 1].equals("")) {
                    mStringBuilderTrace.append("0");
                }
                mStringBuilderTrace.append(".");
                validateValue(v);
                break;
            }
            case CALC_TAG_DELETE:
                doDelete();
                break;
            case CALC_TAG_PLUS: {
                //过滤：加号的前面一个不能是+或×
                if (mStringBuilderTrace.toString().endsWith("+") || mStringBuilderTrace.toString().endsWith("×")) {
                    return;
                }
                mStringBuilderTrace.append("+");
                validateValue(v);
                break;
            }
            case CALC_TAG_EQUAL: {
                // The expression is replaced by the formatted total, e.g. "2+3×1.5" becomes
                // "6.50", so further keys continue from the result.
                mStringBuilderTrace = new StringBuilder();
                mStringBuilderTrace.append(keep2digitsFromPoint(mTotalFee));
                validateValue(v);
                break;
            }
            case CALC_TAG_TIMES: {
                //过滤：前面必须是数字
                if (mStringBuilderTrace.toString().isEmpty() ||
                        mStringBuilderTrace.toString().endsWith("+")
                        || mStringBuilderTrace.toString().endsWith("×")) {
                    return;
                }
                mStringBuilderTrace.append("×");
                validateValue(v);

                break;
            }
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning false leaves the long press unconsumed.
        return false;
    }

    private void doLongDelete() {
    }

    private void doDelete() {
        // Deleting from an empty expression does nothing; otherwise the last character goes and
        // the total is recomputed from what remains.
        if (mStringBuilderTrace.toString().length() > 0) {
            mStringBuilderTrace.deleteCharAt(mStringBuilderTrace.toString().length() - 1);
            validateValue();
        }
    }

    private void validateValue() {
        validateValue(null);
    }

    /**
     * Last evaluated total. It is assigned only after the limit check, so it never holds a
     * rejected value.
     */
    private double mTotalFee;

    private void validateValue(View v) {
        String trace = mStringBuilderTrace.toString();
        // An empty expression always reports a total of 0.
        if (mStringBuilderTrace.length() == 0) {
            mTotalFee = 0;
            displayResult();
        } else {
            if (trace.endsWith("×")) {
                // A trailing "×" is ignored for evaluation, so "3×" counts as 3.
                trace = trace.substring(0, trace.length() - 1);
            }
            //按+拆分后求和
            String[] result = trace.split("\\+", 0);

            // With an empty array neither the total nor the display changes.
            if (result.length > 0) {
                double total = sum(result);
                BigDecimal maxTotal = BigDecimal.valueOf(1000000);
                BigDecimal totalDecimal = BigDecimal.valueOf(total);
                // A total at or above 1,000,000 removes the last character and skips the display,
                // undoing that key; e.g. "999999" followed by "9" is rejected.
                if (totalDecimal.compareTo(maxTotal) == 0 || totalDecimal.compareTo(maxTotal) == 1) {
                    mStringBuilderTrace.deleteCharAt(mStringBuilderTrace.toString().length() - 1);
                } else {
                    mTotalFee = total;
                    displayResult();
                }
            }
        }
    }

    private void displayResult() {
        if (mOnDisplayResultListener != null) {
            // The total is sent before the expression text.
            mOnDisplayResultListener.onDisplayTotalFee(keep2digitsFromPoint(mTotalFee));
            mOnDisplayResultListener.onDisplayTrace(mStringBuilderTrace.toString());
        }
    }

    /**
     * Each "+" term is added exactly with BigDecimal; terms containing "×" are multiplied first,
     * so "2+3×1.5" gives 2 + 4.5 = 6.5, and "" or "." terms count as nothing.
     */
    private double sum(String... values) {
        BigDecimal sum = new BigDecimal(0);
        for (String value : values) {
            if ("".equals(value) || ".".equals(value)) {
                continue;
            }
            if (value.contains("×")) {
                // Without a limit, split drops trailing empty factors.
                String[] arr = value.split("×");
                sum = sum.add(BigDecimal.valueOf(times(arr)));
            } else {
                sum = sum.add(new BigDecimal(value));
            }
        }
        double result = sum.doubleValue();
        return result;
    }

    private double times(String... values) {
        if (values.length == 0) {
            return 0.0;
        }
        // The product starts from the first factor; later "" or "." factors are skipped rather
        // than treated as zero.
        BigDecimal sum = new BigDecimal(values[0]);
        for (int i = 0; i <= values.length - 1; i++) {
            if (i == 0) {
                continue;
            }
            if ("".equals(values[i]) || ".".equals(values[i])) {
                continue;
            }
            sum = sum.multiply(new BigDecimal(values[i]));
        }
        double result = sum.doubleValue();
        return result;
    }

    private OnDisplayResultListener mOnDisplayResultListener;

    /**
     * With no listener set, results are computed but not reported.
     */
    public void setOnDisplayResultListener(OnDisplayResultListener onDisplayResultListener) {
        mOnDisplayResultListener = onDisplayResultListener;
    }

    /**
     * Implemented by the screen that shows the running total and the expression text.
     */
    public interface OnDisplayResultListener {
        void onDisplayTotalFee(String displayText);

        void onDisplayTrace(String displayText);
    }

    private String keep2digitsFromPoint(double num) {
        // US symbols keep "." as the decimal separator whatever the device locale, and the pattern
        // always gives two decimals, e.g. 6.5 becomes "6.50" and 0 becomes "0.00".
        DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        return df.format(num);
    }

    public void clear() {
        // Re-evaluating the empty expression reports a total of 0 to the listener.
        mStringBuilderTrace = new StringBuilder();
        validateValue();
    }

    public void setTrace(String trace) {
        // The text skips the key filters, but it is still evaluated and the limit check applies;
        // any term that is not a plain decimal makes BigDecimal throw NumberFormatException.
        mStringBuilderTrace = new StringBuilder(trace);
        validateValue();
    }
}
