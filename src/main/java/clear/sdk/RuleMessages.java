/*
 * The request travels as four string lists in a fixed order: input, white, black, result. Each
 * list is an int count followed by that many strings written by ProtoCodec. readFrom must consume
 * them in the same order that writeTo produces them.
 */
package clear.sdk;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.TreeSet;

/** The messages of the cloud rule-list filter. */
public class RuleMessages {
    /** Input paths with the white and black rule lists; resultList holds the paths kept. */
    public static class RuleRequest extends ProtoCodec.Message {
        public List<String> inputList;
        public TreeSet<String> whiteList;
        public TreeSet<String> blackList;
        public List<String> resultList;

        @Override
        public void writeTo(DataOutputStream out) throws IOException {
            writeList(out, inputList);
            writeList(out, whiteList);
            writeList(out, blackList);
            writeList(out, resultList);
        }

        @Override
        public void readFrom(DataInputStream in) throws IOException {
            inputList = readList(in);
            // The white and black lists are rebuilt as TreeSets, so they come back sorted and
            // without duplicates whatever order they had in the stream.
            whiteList = new TreeSet<>(readList(in));
            blackList = new TreeSet<>(readList(in));
            resultList = readList(in);
        }

        private static void writeList(DataOutputStream out, Collection<String> list) throws IOException {
            // A null list is written as a count of 0, so after a round trip it reads back as an
            // empty list rather than null.
            out.writeInt(list == null ? 0 : list.size());
            if (list != null) {
                for (String item : list) {
                    ProtoCodec.writeString(out, item);
                }
            }
        }

        private static List<String> readList(DataInputStream in) throws IOException {
            int size = in.readInt();
            // The count is taken as written. A negative value makes the ArrayList constructor
            // throw an IllegalArgumentException.
            List<String> list = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                list.add(ProtoCodec.readString(in));
            }
            return list;
        }
    }
}
