package br.com.prinevex.portal.enums;

/**
 * Each survey type carries a label used in XML and a separate label shown on screen.
 */
public enum EnumTipoPesquisa {

    INSTALACAO("Instalacao", "Instalação"), POS_VENDA("Pos-Venda", "Pós-Vendas"), MANUTENCAO("Manutencao",
            "Assistência");

    private String textoXml;

    private String textoTela;

    private EnumTipoPesquisa(String xml, String tela) {

        textoXml = xml;
        textoTela = tela;
    }

    /**
     * @return the textoXml
     */
    public String getTextoXml() {

        return textoXml;
    }

    /**
     * @param textoXml the textoXml to set
     */
    public void setTextoXml(String textoXml) {

        // Enum constants are shared, so a value set here is seen by every use of this constant in
        // the application.
        this.textoXml = textoXml;
    }

    /**
     * @return the textoTela
     */
    public String getTextoTela() {

        return textoTela;
    }

    /**
     * @param textoTela the textoTela to set
     */
    public void setTextoTela(String textoTela) {

        this.textoTela = textoTela;
    }
}
