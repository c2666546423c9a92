/*
 * Robolectric tests of XmlParser against the test assets. They cover the section list, a section's
 * page list, a page's stories, and how StoryHandler joins text that arrives in split chunks. Each
 * test uses a bare Activity as the Context for reading assets.
 */
package com.app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.xml.sax.helpers.AttributesImpl;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class XmlParserTest {

	Activity activity;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).get();
	}

	@Test
	public void sectionsAndNamesComeFromTheirNameTags() {
		ArrayList<Section> sections = XmlParser.parseItemList("sections.xml", activity).getSections();
		assertEquals(2, sections.size());
		assertEquals("Morning", sections.get(0).getText().toString());
		// The same sections.xml is read a second time through parseNameList, and its second name
		// item is Night.
		assertEquals("Night", XmlParser.parseNameList("sections.xml", activity).getNameItems().get(1).getText().toString());
	}

	@Test
	public void pagesNameTheirStoriesFile() {
		ArrayList<Channel> pages = XmlParser.parseChannelList("Morning.xml", activity).getChannels();
		assertEquals(2, pages.size());
		assertEquals("morning_1.xml", pages.get(0).getName());
		assertEquals("morning_2.xml", pages.get(1).getName());
	}

	@Test
	public void storiesKeepAttributesAndLineBreaks() {
		ArrayList<Story> stories = XmlParser.parseStories("morning_1.xml", activity).getStories();
		assertEquals(2, stories.size());
		Story first = stories.get(0);
		assertEquals("The early bird", first.getHeader());
		assertEquals("assets://img/sunrise.png", first.getImage());
		// The first story's content URL is the empty string, while the second story has one.
		assertEquals("", first.getContentAUrl());
		String text = "The sun came up over the hill.\nThe bird sang its first song.\nThen the whole valley woke.";
		assertEquals(text, first.getText().toString());
		// getLength counts every character of the text, including the two newlines.
		assertEquals(text.length(), first.getLength());
		assertEquals("https://www.example.org/morning", stories.get(1).getContentAUrl());
	}

	@Test
	public void chunksThatStartInsideTheBufferKeepTheirText() throws Exception {
		StoryHandler handler = new StoryHandler(activity);
		handler.startElement("", "Story", "Story", new AttributesImpl());
		char[] buffer = "<Story>ab\ncd</Story>".toCharArray();
		// Text arrives in two chunks of one buffer: offsets 7 to 9 hold ab and a newline, and
		// offsets 10 to 11 hold cd. The handler must read from each chunk's start offset and not
		// from index 0.
		handler.characters(buffer, 7, 3);
		handler.characters(buffer, 10, 2);
		handler.endElement("", "Story", "Story");
		assertEquals("ab\ncd", handler.getStories().get(0).getText().toString());
	}

	@Test
	public void missingFileGivesNoHandler() {
		// A missing asset gives null, not an empty handler.
		assertNull(XmlParser.parseStories("no_such.xml", activity));
	}
}
