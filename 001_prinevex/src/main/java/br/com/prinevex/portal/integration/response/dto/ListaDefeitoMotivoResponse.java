package br.com.prinevex.portal.integration.response.dto;

import br.com.prinevex.portal.integration.dto.Defeitos;

import java.io.Serializable;

/**
 * Classe que representa as listas de Defeitos
 */
public class ListaDefeitoMotivoResponse extends Response implements Serializable {

    private static final long serialVersionUID = -9023516210876554557L;

    /**
     * Holds a single Defeitos object rather than an array. This class has no Axis TypeDesc, so no
     * explicit XML mapping is declared for it here.
     */
    private Defeitos defeitos;

    /**
     * Seta defeitos
     *
     * @param defeitos Defeitos
     */
    public void setDefeitos(Defeitos defeitos) {
        this.defeitos = defeitos;
    }

    /**
     * Retorna defeitos
     *
     * @return Defeitos
     */
    public Defeitos getDefeitos() {
        return defeitos;
    }

}
