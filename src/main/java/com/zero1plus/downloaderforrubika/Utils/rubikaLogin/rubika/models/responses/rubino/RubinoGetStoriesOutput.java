/*
 * The reply to a Rubino getStory request: the stories, each with the address of its file.
 */
package com.zero1plus.downloaderforrubika.Utils.rubikaLogin.rubika.models.responses.rubino;

public class RubinoGetStoriesOutput {
    public Story[] stories;

    public static class Story {
        public String file_url;
    }
}
