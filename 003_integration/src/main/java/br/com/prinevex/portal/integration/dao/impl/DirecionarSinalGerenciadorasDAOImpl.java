/*
 * Passes signal-redirection requests to a DirecionamentoSinalDelegate, one call per method, with
 * arguments and results handed on unchanged. The delegate is created on first use and then reused,
 * so all methods on one instance share it. Most methods log BEGIN and a block of parameters before
 * the call, and END in a finally block after it. No method catches anything, so any exception from
 * the delegate reaches the caller as it was thrown.
 */
package br.com.prinevex.portal.integration.dao.impl;

import br.com.prinevex.middleware.delegate.DirecionamentoSinalDelegate;
import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dao.DirecionarSinalGerenciadorasDAO;
import br.com.prinevex.portal.integration.dto.Veiculo;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ClienteConsultaInadimplenciaResponse;
import br.com.prinevex.portal.integration.response.dto.ListaGerenciadorasResponse;
import br.com.prinevex.portal.integration.response.dto.ListaVeiculosResponse;
import br.com.prinevex.portal.integration.response.dto.Response;
import br.com.prinevex.portal.integration.response.dto.VeiculoResponse;

/**
 * DirecionarSinalGerenciadorasDAOImpl é responsável por delegar a tarefa de
 * realizar a carga do direcionar sinal gerenciadoras.
 *
 * @see DirecionarSinalGerenciadorasDAO
 */
public class DirecionarSinalGerenciadorasDAOImpl implements
DirecionarSinalGerenciadorasDAO {

    /**
     * Atributo de DirecionamentoSinalDelegate
     */
    private DirecionamentoSinalDelegate delegate;

    /**
     * Método getDelegate()
     *
     * @return delegate
     */
    private DirecionamentoSinalDelegate getDelegate() {
        // Creates the delegate only when no earlier call has set the field. Later calls on this
        // instance get the same object back.
        if (delegate == null) {
            delegate = new DirecionamentoSinalDelegate();
        }
        return delegate;
    }

    /**
     * @param usuario - usuário logado
     * @param placa - placa do veículo
     * @param chassi - chassi do veículo
     * @return VeiculoResponse
     * @throws Exception
     * @see DirecionarSinalGerenciadorasDAO#validarVeiculosDirecionamentoDeSinal(UsuarioRequest,
     *      String, String)
     */
    @Override
    public VeiculoResponse validarVeiculosDirecionamentoDeSinal(
            UsuarioRequest usuario, String placa, String chassi)
                    throws Exception {
        try {
            // Placa and chassi go to the delegate as given; this method does not check them for
            // null or blank values.
            return getDelegate().validarVeiculosDirecionamentoSinal(usuario,
                    placa, chassi);
        } finally {
            // The finally block writes END whether the delegate returns or throws. No BEGIN or
            // parameter line is logged for this method.
            LoggerUtil.logWarn(getClass(), "END");
        }
    }

    /**
     *
     * @param usuario - usuário logado
     * @param veiculos - veículos a consultar
     * @return ListaVeiculosResponse
     * @see DirecionarSinalGerenciadorasDAO#consultarVeiculosRedirecionamentoSinal(UsuarioRequest,
     *      Veiculo[])
     */
    @Override
    public ListaVeiculosResponse consultarVeiculosRedirecionamentoSinal(
            final UsuarioRequest usuario, final Veiculo[] veiculos)
                    throws Exception {
        try {
            LoggerUtil.logWarn(getClass(), "BEGIN");

            final StringBuffer log = new StringBuffer();
            // The parameters are put into one buffer so they reach the log as a single entry
            // rather than one line each.
            log.append("\n\n\n PARAMETROS consultarVeiculosRedirecionamentoSinal()");
            log.append("\n\t - usuario [").append(usuario).append("]");
            // Appending an array gives its default toString, a type name and hash. The log shows
            // which array object was passed but not the vehicles in it.
            log.append("\n\t - veiculos [").append(veiculos).append("]");
            log.append("\n\n");
            LoggerUtil.logWarn(getClass(), log.toString());

            // The vehicle array is passed on as received; the delegate gets the same reference.
            return getDelegate().consultarVeiculosRedirecionamentoSinal(
                    usuario, veiculos);
        } finally {
            // Runs after the return value is computed or after an exception, so END appears in
            // both cases.
            LoggerUtil.logWarn(getClass(), "END");
        }
    }

    /**
     * @param usuario - usuário logado
     * @param gerenciadoraNome - nome da gerenciadora
     * @return ListaGerenciadorasResponse
     * @see DirecionarSinalGerenciadorasDAO#listarGerenciadoras(UsuarioRequest,
     *      String)
     */
    @Override
    public ListaGerenciadorasResponse listarGerenciadoras(
            final UsuarioRequest usuario, final String gerenciadoraNome)
                    throws Exception {
        try {
            LoggerUtil.logWarn(getClass(), "BEGIN");

            final StringBuffer log = new StringBuffer();
            log.append("\n\n\n PARAMETROS listarGerenciadoras()");
            log.append("\n\t - usuario [").append(usuario).append("]");
            // The name filter is logged and forwarded exactly as received, including null or an
            // empty string.
            log.append("\n\t - gerenciadoraNome [").append(gerenciadoraNome).append("]");
            log.append("\n\n");
            LoggerUtil.logWarn(getClass(), log.toString());

            // The delegate's method name differs from this method's name, but it gets the same two
            // arguments in the same order.
            return getDelegate().ListaGerenciadoral(usuario, gerenciadoraNome);
        } finally {
            LoggerUtil.logWarn(getClass(), "END");
        }
    }

    /**
     * @param usuario - usuário logado
     * @param veiculos - veículos a direcionar
     * @param ipRemoto - IP remoto da requisição
     * @return Response
     * @throws Exception
     * @see DirecionarSinalGerenciadorasDAO#submeterDirecionamentoSinal(UsuarioRequest,
     *      Veiculo[], String)
     */
    @Override
    public Response submeterDirecionamentoSinal(final UsuarioRequest usuario, final Veiculo[] veiculos, final String ipRemoto)
            throws Exception {
        try {
            LoggerUtil.logWarn(getClass(), "BEGIN");

            // Unlike the query methods, this block has no PARAMETROS header naming the method, so
            // only the class name in the log tells its entries apart.
            final StringBuffer log = new StringBuffer();
            log.append("\n\t - usuario [").append(usuario).append("]");
            log.append("\n\t - veículos [").append(veiculos).append("]");
            log.append("\n\n");
            LoggerUtil.logWarn(getClass(), log.toString());

            // ipRemoto is forwarded to the delegate but is not part of the logged parameters.
            return getDelegate().SubmeterDirecionamentoSinal(usuario, veiculos, ipRemoto);
        } finally {
            LoggerUtil.logWarn(getClass(), "END");
        }
    }

    /**
     *
     * @param usuario - usuário logado
     * @return ClienteConsultaInadimplenciaResponse
     * @see DirecionarSinalGerenciadorasDAO#consultarInadimplencia(UsuarioRequest)
     */
    @Override
    public ClienteConsultaInadimplenciaResponse consultarInadimplencia(final UsuarioRequest usuario) throws Exception {
        try {
            LoggerUtil.logWarn(getClass(), "BEGIN");

            final StringBuffer log = new StringBuffer();
            // Only the user object is logged; its toString decides what the entry shows.
            log.append("\n\t - usuario [").append(usuario).append("]");
            log.append("\n\n");
            LoggerUtil.logWarn(getClass(), log.toString());

            // Returns the delegate's inadimplência result as it is, without reading or changing it
            // here.
            return getDelegate().consultarInadimplencia(usuario);

        } finally {
            LoggerUtil.logWarn(getClass(), "END");
        }
    }

}
