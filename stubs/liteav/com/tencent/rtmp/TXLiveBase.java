/*
 * Stand-in for the Tencent LiteAV player SDK (com.tencent.rtmp): the app only declares a field of
 * this type and never uses it.
 */
package com.tencent.rtmp;

public class TXLiveBase {
}
