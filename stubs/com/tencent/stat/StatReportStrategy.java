// Stand-in for the Tencent MTA analytics SDK's report strategy (outside SDK, an analytics service
// that is not rebuilt here).
package com.tencent.stat;

public enum StatReportStrategy {
    INSTANT
}
