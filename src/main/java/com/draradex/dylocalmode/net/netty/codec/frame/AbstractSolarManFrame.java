/*
 * Serializes a frame into a little-endian byte array: head byte, 2-byte data length, 2-byte
 * control word, 2-byte serial number, 4-byte sn, the subclass's data field, a checksum byte and an
 * end byte. Subclasses supply the data field and its length through the two abstract methods,
 * which encode calls while filling the buffer. The bit setters build the control word by ORing
 * bits into its current value, so a set bit stays set until setContrlCode replaces the whole word.
 */
package com.draradex.dylocalmode.net.netty.codec.frame;

import com.draradex.dylocalmode.util.EncodeUtil;

import java.nio.ByteOrder;

import org.jboss.netty.buffer.ChannelBuffer;
import org.jboss.netty.buffer.ChannelBuffers;

public abstract class AbstractSolarManFrame extends AbstractFrame {

    /**
     * The fixed header before the data field: 1 head + 2 length + 2 control + 2 serial number + 4
     * sn = 11 bytes.
     */
    private final int V5_PREFIX_LENGTH = 11;

    private final int V5_SUM_CHECK_LENGTH = 1;

    private final int V5_ENDING_LENGTH = 1;

    private byte headCode = (byte) 0xA5;//头位
    private short dataFieldLength;//数据长度

    private short contrlCode;

    public byte getHeadCode() {
        return headCode;
    }

    public void setHeadCode(byte headCode) {
        this.headCode = headCode;
    }

    public short getDataFieldLength() {
        return dataFieldLength;
    }

    public void setDataFieldLength(short dataFieldLength) {
        this.dataFieldLength = dataFieldLength;
    }

    public short getContrlCode() {
        return contrlCode;
    }

    public void setContrlCode(short contrlCode) {
        this.contrlCode = contrlCode;
    }

    public byte[] getDataFields() {
        return dataFields;
    }

    public void setDataFields(byte[] dataFields) {
        this.dataFields = dataFields;
    }

    public byte getCheckSum() {
        return checkSum;
    }

    public void setCheckSum(byte checkSum) {
        this.checkSum = checkSum;
    }

    public byte getEndCode() {
        return endCode;
    }

    public void setEndCode(byte endCode) {
        this.endCode = endCode;
    }

    protected byte[] dataFields = null;//数据域
    private byte checkSum;//校验
    private byte endCode = 0x15;//结束位

    private short serialNumber;//传输编号
    private int sn;//序列号

    /**
     * Must match the length of the array createDataField returns, because encode sizes the buffer
     * and writes the length field from this value but then writes that array.
     */
    abstract protected short caculateDataFieldLength();

    protected abstract byte[] createDataField();

    public short getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(short serialNumber) {
        this.serialNumber = serialNumber;
    }

    public int getSn() {
        return sn;
    }

    public void setSn(int sn) {
        this.sn = sn;
    }

    public void setVersion(byte version) {
        this.contrlCode = (short) (this.contrlCode | (version << 4));
    }

    public void setReservedBit(byte targetAddressType) {
        this.contrlCode = (short) (this.contrlCode | (targetAddressType << 3));
    }

    public void setEnCrypt(byte bit) {
        this.contrlCode = (short) (this.contrlCode | bit);
    }

    public void setHasFrameLater(boolean hasFrameLater) {
        // Bits 15, 14 and 13 are single flags; setting all three ORs 0xE000 into the control word.
        this.contrlCode = (short) (this.contrlCode | ((hasFrameLater ? 1 : 0) << 15));
    }

    public void setNeedReply(boolean needReply) {
        this.contrlCode = (short) (this.contrlCode | ((needReply ? 1 : 0) << 14));
    }

    public void setNeedCloseConnect(boolean needCloseConnect) {
        this.contrlCode = (short) (this.contrlCode | ((needCloseConnect ? 1 : 0) << 13));
    }

    public void setSendOrReplyCommand(byte sendOrReplyCommand) {
        this.contrlCode = (short) (this.contrlCode | (sendOrReplyCommand << 12));
    }

    public void setFrameType(byte type) {
        // Frame type starts at bit 8, so for example type 2 ORs in 0x0200.
        this.contrlCode = (short) (this.contrlCode | (type << 8));
    }

    @Override
    public byte[] encode() {
        // Capacity example: a 5-byte data field gives 11 + 5 + 1 + 1 = 18 bytes, which is also the
        // length of the array returned at the end.
        ChannelBuffer channelBuffer = ChannelBuffers.buffer(ByteOrder.LITTLE_ENDIAN,
                V5_PREFIX_LENGTH + caculateDataFieldLength() + V5_SUM_CHECK_LENGTH + V5_ENDING_LENGTH);
        channelBuffer.writeByte(headCode);
        dataFieldLength = caculateDataFieldLength();
        channelBuffer.writeShort(dataFieldLength);
        channelBuffer.writeShort(contrlCode);
        channelBuffer.writeShort(serialNumber);
        channelBuffer.writeInt(sn);
        // dataFields is replaced on every encode, so a value set earlier through setDataFields is
        // not what gets written.
        dataFields = createDataField();
        channelBuffer.writeBytes(dataFields);
        // At this point readableBytes is 11 plus the data length; the checksum is taken with 1 and
        // that count and is written before the end byte.
        channelBuffer.writeByte(EncodeUtil.checkSum(channelBuffer, 1, channelBuffer.readableBytes()));//校验和
        channelBuffer.writeByte(endCode);
        return channelBuffer.array();
    }

}
