package app.proxy;

import com.framework.core.caller.ByteUtil;

import java.util.Vector;

/**
 * A group of node entries sharing an id and a timestamp.
 * 
 */
public class NodeBundle implements Cloneable {
	
	private long id;
	private Vector<NodeInfo> nodes;
	private long timestamp;
	
	public NodeBundle() {
		
		nodes = new Vector<NodeInfo>();
		timestamp = 0;
	}
	
	/**
	 * Creates from a connection config.
	 *
	 * @param node the node
	 */
	public static NodeBundle fromRecord(ConnectionConfig node) {
		
		NodeBundle ret = new NodeBundle();
		ret.id = node.getSessionId();
		ret.nodes.add(NodeInfo.fromRecord(node));
		
		return ret;
	}
	
	/**
	 * Parses node bundles.
	 *
	 * @param data the data
	 * @param offset the offset
	 * @return the vector, or null if none could be parsed
	 */
	public static Vector<NodeBundle> parseList(byte[] data, int offset) {
		
		Vector<NodeBundle> ret = new Vector<NodeBundle>();
		
		// Bundles are read back to back. The loop stops at the first one that is too short or
		// holds an unparsable node, and keeps the earlier ones.
		do {
			
			NodeBundle bn = new NodeBundle();
			int l = parseNodesInto(bn, data, offset);
			if(l > 0) {
				ret.add(bn);
				offset += l;
			}else{
				break;
			}
			
		}while(true);
		
		// Callers get null rather than an empty vector.
		if(ret.size() <= 0)
			return null;
		
		return ret;
	}

	/**
	 * Parses nodes into.
	 *
	 * @param bn the bundle
	 * @param data the data
	 * @param offset the offset
	 * @return the number of bytes consumed, 0 if too short, -1 if a node could not be parsed
	 */
	private static int parseNodesInto(NodeBundle bn, byte[] data, int offset) {
		
		int l = data.length - offset;
		// A bundle header is 16 bytes: node count, timestamp, then an 8-byte id. A count of zero
		// or less gives a bundle with no nodes that still consumes 16 bytes.
		if(l < 4 * 4)
			return 0;
		
		int start = offset;
		
		int cnt = ByteUtil.bytesToInt(data, offset);
		offset += 4;
		
		// The 4-byte value is widened to long here.
		bn.timestamp = ByteUtil.bytesToInt(data, offset);
		offset += 4;
		
		bn.id = ByteUtil.bytesToLong(data, offset);
		offset += 8;
		
		for(int i=0;i<cnt;i++) {
			int[] tmp = new int[1];
			NodeInfo nodeInfo = NodeInfo.parse(data, offset, tmp);
			// Returning -1 makes parseList drop this whole bundle, including nodes already added.
			if(nodeInfo == null)
				return -1;
			
			offset += tmp[0];
			bn.nodes.add(nodeInfo);
		}
		
		return offset - start;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public NodeBundle clone() {
		
		try {
			// The node list is copied into a new Vector, but the NodeInfo entries themselves are
			// shared.
			NodeBundle ret = (NodeBundle)super.clone();
			ret.nodes = ((Vector<NodeInfo>)nodes.clone());
			
			return ret;
		}catch(CloneNotSupportedException e) {
			System.out.println("exception happened");
		}
				
		return null;
	}

	/**
	 * Gets the ID.
	 *
	 * @return the ID
	 */
	public long getId() {
		return id;
	}

	/**
	 * Gets the nodes.
	 *
	 * @return the nodes
	 */
	public Vector<NodeInfo> getNodes() {
		// This returns the live list, so changes to it change this bundle.
		return nodes;
	}

	/**
	 * Gets the time stamp.
	 *
	 * @return the time stamp
	 */
	public long getTimestamp() {
		return timestamp & 0xFFFFFFFFL;
	}
}
