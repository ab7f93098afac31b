/*
 * Reads sprite layout numbers from XML assets chosen by screen size and language. A static block
 * parses the resolution file and, if present, a resolution-plus-language file once at class load,
 * and keeps both root elements. The two lookup methods search the language tree first and fall
 * back to the resolution tree. Lookups go by lower-cased tag names: layer, then sprite within it,
 * then property or action within that, always taking the first match.
 */
package com.ralbetec.babybus.base.util;

import com.ralbetec.babybus.base.Const;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.commons.io.IOUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class PostionUtil {
	/**
	 * Stays null when the asset is absent or parsing fails; the lookups then skip that tree.
	 */
	public static Element root = null;
	public static Element root_lang = null;
	
    static{
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        InputStream is = null, is_lang = null;
        try {
        	DocumentBuilder builder = factory.newDocumentBuilder();     
        	String pix=Const.BASE_WIDTH+"_"+Const.BASE_HEIGHT;
        	is = AssetsUtil.openAssetPostion(pix+"/position.xml");
        	if(is != null){
        		Document dom = builder.parse(is);
        		root = dom.getDocumentElement();        		
        	}

        	is_lang = AssetsUtil.openAssetPostion(pix+"_"+Const.LANGUAGE+"/position.xml");
        	if(is_lang != null){
        		Document dom_lang = builder.parse(is_lang);
        		root_lang = dom_lang.getDocumentElement();
        	}
        } catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} finally {
			// Both streams are closed whether or not parsing succeeded; closeQuietly ignores
			// nulls.
			IOUtils.closeQuietly(is);
			IOUtils.closeQuietly(is_lang);
		}
       
    }
    
    /**
     * 根据节点名来查找xml里面定义对应精灵的静态的位置的数据
     * @param layerName   xml里面layer的name
     * @param spriteKey   精灵的KEY值
     * @param obj         精灵的某个属性
     * @return            某个属性的数据
     */
    public static float sprite_pos(String layerName,String spriteKey,String obj){
    	// getElementsByTagName matches descendants at any depth, not only direct children, so the
    	// first match in document order wins. The value is the text of the property element's
    	// first child parsed as a float; non-numeric text throws NumberFormatException.
    	if (root_lang != null) {
            NodeList items = root_lang.getElementsByTagName(layerName.toLowerCase());
            
            if (items != null && items.getLength()>0) {
                    Element layer = (Element) items.item(0);
                    
                    if (layer !=null) {
                    	NodeList items2 = layer.getElementsByTagName(spriteKey.toLowerCase());
                    
                    	if (items2 != null && items2.getLength() >0) {
	                        Element sprite = (Element) items2.item(0);
	                        NodeList items3 = sprite.getElementsByTagName(obj.toLowerCase());
	                        
	                        if (items3 != null && items3.getLength() >0) {
	 	                       Element ret = (Element) items3.item(0);
	 	                       if (ret != null) {
	 	                    	   return Float.parseFloat(ret.getFirstChild().getNodeValue());
	 	                       }
	 	                     }
	                    }
                    }
        	}
		}
    	// Reached when the language tree is missing or lacks any step of the path; a miss at any
    	// level falls through to this tree.
    	if (root != null) {
            NodeList items = root.getElementsByTagName(layerName.toLowerCase());
            if (items != null && items.getLength()>0) {
                    Element layer = (Element) items.item(0);
                    if (layer !=null) {
                            NodeList items2 = layer.getElementsByTagName(spriteKey.toLowerCase());
                            if (items2 != null && items2.getLength() >0) {
                                Element sprite = (Element) items2.item(0);
                                NodeList items3 = sprite.getElementsByTagName(obj.toLowerCase());
                                if (items3 != null && items3.getLength() >0) {
                               Element ret = (Element) items3.item(0);
                               if (ret != null) {
                                   return Float.parseFloat(ret.getFirstChild().getNodeValue());
                               }
                             }
                            }
                    }
            }
    	}
    	// Returned when neither tree has the property, so a missing entry cannot be told apart
    	// from a stored 0.
    	return 0;
    }
    
    /**
     * 根据节点名来查找xml里面定义对应精灵的动作的位置的数据
     * @param layerName 	xml里面layer的name
     * @param spriteKey 	精灵的KEY值
     * @param action 	精灵的动作
     * @return List<Float>  每一次状态转变的坐标点
     */
    public static List<Float> sprite_action(String layerName,String spriteKey,String action){
    	// If the language tree has the action element, its list is returned even when empty, and
    	// the resolution tree is not consulted.
    	if (root_lang != null) {
            NodeList items = root_lang.getElementsByTagName(layerName.toLowerCase());
            
            if (items != null && items.getLength()>0) {
                    Element layer = (Element) items.item(0);
                    
                    if (layer !=null) {
                    	NodeList items2 = layer.getElementsByTagName(spriteKey.toLowerCase());
                    
                    	if (items2 != null && items2.getLength() >0) {
	                        Element sprite = (Element) items2.item(0);
	                        NodeList items3 = sprite.getElementsByTagName(action.toLowerCase());
	                        
	                        if (items3 != null && items3.getLength() >0) {
	 	                       Element actions = (Element) items3.item(0);
	 	                       // Only element children count; whitespace text nodes between them
	 	                       // fail the instanceof check. For an action whose children hold 10,
	 	                       // 20 and 30, the result is [10.0, 20.0, 30.0] in document order.
	 	                       NodeList items4 = actions.getChildNodes();
	 	                       
	 	                       List<Float> list = new ArrayList<Float>();
	 	                       for(int i=0;i<items4.getLength();i++) {
	 	                    	   Node node = items4.item(i);
	 	                    	   if(node instanceof Element) {
	 	                    		   Element ret = (Element)node;
	 	                    		   list.add(Float.parseFloat(ret.getFirstChild().getNodeValue()));
	 	                    	   }
	 	                       }
	 	                       return list;
	 	                  }
	                    }
                    }
        	}
		}
    	if (root != null) {
            NodeList items = root.getElementsByTagName(layerName.toLowerCase());
            if (items != null && items.getLength()>0) {
                    Element layer = (Element) items.item(0);
                    if (layer !=null) {
                            NodeList items2 = layer.getElementsByTagName(spriteKey.toLowerCase());
                            if (items2 != null && items2.getLength() >0) {
                                Element sprite = (Element) items2.item(0);
                                NodeList items3 = sprite.getElementsByTagName(action.toLowerCase());
                                if (items3 != null && items3.getLength() >0) {
	                               Element actions = (Element) items3.item(0);
	                               NodeList items4 = actions.getChildNodes();
	                               
	                               List<Float> list = new ArrayList<Float>();
	                               for(int i=0;i<items4.getLength();i++) {
	                            	   Node node = items4.item(i);
	                            	   if(node instanceof Element) {
	                            		   Element ret = (Element)node;
	                            		   list.add(Float.parseFloat(ret.getFirstChild().getNodeValue()));
	                            	   }
	                               }
	                               return list;
	                          }
                            }
                    }
            }
    	}
        // Null after a log line when neither tree has the full path, so callers must check for it.
        LogUtil.showLog("xml文件中没找到"+layerName+"下的"+spriteKey+" "+action);
    	return null;
    }
}
