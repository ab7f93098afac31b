/*
 * Parses sprite-sheet plists from assets into frame rectangles and keeps them in a static map,
 * keyed first by the name given at load and then by frame key. addZwoptex must have run for a name
 * before getFrameRect asks for it, because the inner map is looked up without a check. The two
 * helpers walk DOM siblings while skipping text nodes, so the plist's alternating key and value
 * elements line up.
 */
package com.ralbetec.babybus.baseex;

import com.ralbetec.babybus.base.util.AssetsUtil;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Frames of the Zwoptex plists, by plist name and frame name.
 */
public class SYZwoptexManager {
	/**
	 * Shared by all callers and never cleared; loading the same name again replaces its frames.
	 */
	static Map<String, Map<String, WYRect>> zwoptexs = new HashMap<String, Map<String, WYRect>>();

	/**
	 * Reads the "frames" dict of the plist at path; each frame's "frame" is "{{x,y},{w,h}}".
	 */
	public static void addZwoptex(String name, String path, boolean isAntiAlias, Texture2D texture) {
		Map<String, WYRect> frames = new HashMap<String, WYRect>();
		try (InputStream is = AssetsUtil.openAssetPostion(path)) {
			Element plist = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(is).getDocumentElement();
			// The root's first element is a dict whose "frames" value is another dict of
			// alternating key and frame-dict elements.
			Element dict = getValue(nextElement(plist.getFirstChild()), "frames");
			Element key = nextElement(dict.getFirstChild());
			while (key != null) {
				Element frame = nextElement(key.getNextSibling());
				// Braces and spaces are stripped before the split, e.g. "{{100,0},{50,40}}"
				// becomes "100,0,50,40", which gives x 100, y 0, w 50, h 40.
				String[] n = getValue(frame, "frame").getTextContent().replaceAll("[{} ]", "").split(",");
				frames.put(key.getTextContent(), WYRect.make(Float.parseFloat(n[0]), Float.parseFloat(n[1]),
						Float.parseFloat(n[2]), Float.parseFloat(n[3])));
				// Moves past this frame's dict to the next key, and the loop ends when no element
				// follows.
				key = nextElement(frame.getNextSibling());
			}
		} catch (Exception e) {
			// Any parse or read error, including a missing asset whose stream is null, is rethrown
			// unchecked with the path as the message, and nothing is stored for the name.
			throw new RuntimeException(path, e);
		}
		zwoptexs.put(name, frames);
	}

	public static WYRect getFrameRect(String name, String frame) {
		return zwoptexs.get(name).get(frame);
	}

	/**
	 * Skips text and other non-element nodes and returns null when no element remains.
	 */
	static Element nextElement(Node node) {
		while (node != null && !(node instanceof Element)) node = node.getNextSibling();
		return (Element) node;
	}

	static Element getValue(Element dict, String key) {
		for (Element e = nextElement(dict.getFirstChild()); e != null; e = nextElement(e.getNextSibling())) {
			// Returns the element that follows the matching key, which is that key's value in
			// plist pairing.
			if (e.getTagName().equals("key") && e.getTextContent().equals(key)) return nextElement(e.getNextSibling());
		}
		return null;
	}
}
