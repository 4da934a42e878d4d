/*
 * The reply to a Rubino story-ids lookup.
 */
package com.zero1plus.downloaderforrubika.Utils.rubikaLogin.rubika.models.responses.rubino;

public class RubinoGetStoryIdsOutput {
    public String[] story_ids;
}
