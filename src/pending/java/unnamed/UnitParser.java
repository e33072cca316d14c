/*
 * Splits a buffer into typed data units, then reads the leading header bits of one unit.
 * parseUnits gives each DataUnit a view of its own payload; ParsedHeader takes a type-3 or type-6
 * unit and sets isDecodableFrame from those bits.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class UnitParser {

	public static final class ParsedHeader {
		public final boolean isDecodableFrame;

		public ParsedHeader(ParseContext parseContext, DataUnit unit) throws ParseException {
			int unitType = unit.type;
			ByteBuffer payload = unit.payload;
			Preconditions2.checkArgument(unitType == 6 || unitType == 3);
			// At most four bytes are copied through a separate view, so the payload's position is
			// unchanged; a two-byte payload gives the reader 16 bits.
			int min = Math.min(4, payload.remaining());
			byte[] headerBytes = new byte[min];
			payload.asReadOnlyBuffer().get(headerBytes);
			BitReader bitReader = new BitReader(headerBytes, min);
			parseContext.getClass();
			UnitParser.check(false);
			// A set first bit marks the unit not decodable without reading further.
			if (bitReader.readBit()) {
				this.isDecodableFrame = false;
				return;
			}
			int bits = bitReader.readBits(2);
			boolean bit = bitReader.readBit();
			UnitParser.check(false);
			if (bit) {
				boolean bit2 = bits == 3 || bits == 0 || bitReader.readBit();
				bitReader.advanceBit();
				UnitParser.check(true);
				if (bitReader.readBit()) {
					UnitParser.check(true);
					bitReader.advanceBit();
				}
				UnitParser.check(false);
				if (bits != 3) {
					bitReader.advanceBit();
				}
				bitReader.skipBits(0);
				if (bits != 2 && bits != 0 && !bit2) {
					bitReader.skipBits(3);
				}
				int value = 255;
				if (bits != 3 && bits != 0) {
					value = bitReader.readBits(8);
				}
				this.isDecodableFrame = value != 0;
				return;
			}
			this.isDecodableFrame = true;
		}
	}

	public static final class DataUnit {
		public final ByteBuffer payload;
		public final int type;

		public DataUnit(int type, ByteBuffer payloadData) {
			this.type = type;
			this.payload = payloadData;
		}
	}

	public static final class ParseContext {
	}

	public static final class ParseException extends Exception {
	}

	// Throws when the given condition holds.
	public static void check(boolean z) throws ParseException {
		if (z) {
			throw new ParseException();
		}
	}

	public static ArrayList<DataUnit> parseUnits(ByteBuffer buffer) {
		int sizeByte;
		int size;
		ByteBuffer asReadOnlyBuffer = buffer.asReadOnlyBuffer();
		ArrayList<DataUnit> arrayList = new ArrayList<>();
		while (asReadOnlyBuffer.hasRemaining()) {
			byte header = asReadOnlyBuffer.get();
			// Header bits 3 to 6 hold the type: header 0x32 gives type 6, and its bit 1 is set, so
			// a size field follows.
			int type = (header >> 3) & 15;
			if (((header >> 2) & 1) != 0) {
				asReadOnlyBuffer.get();
			}
			if (((header >> 1) & 1) != 0) {
				// Size is stored in 7-bit groups, high bit marks continuation.
				size = 0;
				// Groups are little-endian as in LEB128: bytes 0x96 0x01 give 22 + (1 << 7) = 150.
				for (int i = 0; i < 8; i++) {
					sizeByte = asReadOnlyBuffer.get();
					size |= (sizeByte & Byte.MAX_VALUE) << (i * 7);
					if ((sizeByte & 128) == 0) {
						break;
					}
				}
			} else {
				// Without a size field the unit takes all remaining bytes, which ends the loop.
				size = asReadOnlyBuffer.remaining();
			}
			ByteBuffer duplicate = asReadOnlyBuffer.duplicate();
			// The duplicate shares the input's bytes and is cut at the unit's end; a size past the
			// remaining bytes makes limit() throw IllegalArgumentException.
			duplicate.limit(asReadOnlyBuffer.position() + size);
			arrayList.add(new DataUnit(type, duplicate));
			asReadOnlyBuffer.position(asReadOnlyBuffer.position() + size);
		}
		return arrayList;
	}
}
