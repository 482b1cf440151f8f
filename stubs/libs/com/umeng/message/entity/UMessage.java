// Stand-in for the Umeng push SDK's com.umeng.message.entity.UMessage (not served here): one pushed
// message, with the title and text its notification shows.
package com.umeng.message.entity;

public class UMessage {
    public String title;
    public String text;
}
