/*
 * The data of a Rubino story request: whose account asks, whose stories, and which of them.
 */
package com.zero1plus.downloaderforrubika.Utils.rubikaLogin.rubika.models.requests.rubino;

public class RubinoGetStoriesInput {
    public String profile_id;
    public String story_profile_id;
    public String[] story_ids;
}
