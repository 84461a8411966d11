package br.com.prinevex.portal.integration.dao.impl;

import br.com.prinevex.middleware.delegate.ConsultarRemessaEstoqueDelegate;
import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dao.CriarRemessaEstoqueDAO;
import br.com.prinevex.portal.integration.dto.Produto;
import br.com.prinevex.portal.integration.dto.Remessa;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ListaCombosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaProdutosResponse;
import br.com.prinevex.portal.integration.response.dto.RemessaResponse;

import java.rmi.RemoteException;

import javax.xml.rpc.ServiceException;

/**
 * CriarRemessaEstoqueDAOImpl é responsável para dar manutenção de criação de
 * remessa estoque entre o representante responsável e representante estoque
 * para as operações listadas abaixo:
 *
 * <ul>
 * <li>listarRepresentanteEstoque(): Método responsável por listar todos os
 * nomes dos representantes para consultar as remessas para o destinatário</li>
 * <li>consultarEstoqueMateriais(): Método responsável por consultar estoque
 * de materiais</li>
 * <li>listarRepresentanteResponsavelDestinatario(): Método responsável por
 * listar os representantes responsáveis da remessa como destinatário</li>
 * <li>listarRepresentanteEstoqueDestinatario(): Método responsável por listar
 * os representantes estoque como destinatário da remessa estoque</li>
 * <li>listarTipoMovimentacao(): Método para listar o tipo de movimentação na
 * criação da remessa estoque</li>
 * <li>submeterRemessa(): Método responsável para submeter a remessa estoque
 * entre representante responsável e estoque</li>
 * <li>consultarImobilizadoRepresentante(): Método para consultar imobilizado
 * pra movimentar de um representante para outro</li>
 * <li>consultarSubgrupoMateriais() : Método para consultar sub grupos de
 * materiais</li>
 * <li>consultarTipoImobilizado() : Método para consultar tipo de produto
 * imobilizado</li>
 * <li>consultarTransportadoras() : Método para consultar as transportadoras
 * para selecioná-las na tela de remessa</li>
 * <li>consultarImobilizadoOutros() : Método para consultar os tipos de produtos
 * outros</li>
 * </ul>
 */
public class CriarRemessaEstoqueDAOImpl implements
CriarRemessaEstoqueDAO {

    /**
     * Atributo responsável por disparar para o Delegate
     */
    private ConsultarRemessaEstoqueDelegate delegate;

    /**
     * Método responsável por instanciar o Delegate
     *
     * @return delegate {@link ConsultarRemessaEstoqueDelegate}
     */
    private ConsultarRemessaEstoqueDelegate getDelegate() {
        // The delegate is created on the first call and reused by every later call on this
        // instance, so each DAO holds at most one delegate once that first call has returned.
        if (delegate == null) {
            delegate = new ConsultarRemessaEstoqueDelegate();
        }
        return delegate;
    }

    /**
     * Método responsável por consultar estoque de materiais na criação da
     * remessa estoque
     *
     * @param usuarioRequest - usuário logado
     * @param codigoRepresentanteF - código do representante
     * @param codigoSubGrupoMaterialF - código do subgrupo de materiais
     * @param tipoProduto - tipo de produto
     * @throws RemoteException - erro remoto de serviço
     * @throws ServiceException - erro no serviço
     * @return ListaProdutosResponse - lista de produtos
     */
    @Override
    public ListaProdutosResponse consultarEstoqueMateriais(
            UsuarioRequest usuarioRequest, Long codigoRepresentanteF,
            int codigoSubGrupoMaterialF, String tipoProduto)
                    throws RemoteException, ServiceException {

        try {

            // Every public method logs BEGIN and the parameter block before calling the delegate,
            // and logs END in finally. A trace therefore shows END whether the remote call
            // returned or threw.
            LoggerUtil.logWarn(getClass(), "BEGIN");

            // The parameter block is built in one buffer and logged as a single entry, so its
            // lines stay together in the log.
            StringBuffer log = new StringBuffer();

            log.append("\n\n\n PARÂMETROS ");
            log.append("\n\t - consultarEstoqueMateriais [");
            // usuarioRequest is read here, before the delegate is reached. A null user fails with
            // NullPointerException before any remote call is made, and the finally block still
            // logs END.
            log.append("\n\t - código representante [").append(usuarioRequest.getCodigoCliente()).append("]");
            log.append("\n\t - idUsuarioLogado [").append(usuarioRequest.getIdUsuario()).append("]");
            log.append("\n\t - representantePesquisa[").append(codigoRepresentanteF).append("]");
            log.append("\n\t - codigoSubGrupo[").append(codigoSubGrupoMaterialF).append("]");
            LoggerUtil.logWarn(getClass(), log.toString());

            // The delegate's result and its RemoteException or ServiceException pass through
            // unchanged. This layer adds only logging around the call.
            return this.getDelegate().consultarEstoqueMateriais(usuarioRequest, codigoRepresentanteF, codigoSubGrupoMaterialF, tipoProduto);

        } finally {
            // This runs after the delegate returns or throws, so END follows every BEGIN,
            // including when the remote call fails.
            LoggerUtil.logWarn(getClass(), "END");

        }
    }

    /**
     * Método responsável por consultar representantes estoque o usuário logado
     * para selecioná-los na criação da remessa
     *
     * @param usuarioRequest - usuário logado
     * @throws RemoteException - erro remoto de serviço
     * @throws ServiceException - erro no serviço
     * @return ListaCombosResponse
     */
    @Override
    public ListaCombosResponse listarRepresentanteEstoque(
            UsuarioRequest usuarioRequest) throws RemoteException,
            ServiceException {

        try {

            LoggerUtil.logWarn(getClass(), "BEGIN");

            StringBuffer log = new StringBuffer();

            log.append("\n\n\n PARAMETROS ");
            log.append("\n\t - listarRepresentanteEstoque");
            // As in the other methods, getCodigoCliente and getIdUsuario are called while logging.
            // The user must be non-null before the delegate is reached.
            log.append("\n\t - código representante [").append(usuarioRequest.getCodigoCliente()).append("]");
            log.append("\n\t - idUsuarioLogado [").append(usuarioRequest.getIdUsuario()).append("]");
            LoggerUtil.logWarn(getClass(), log.toString());

            // The combo list comes from the delegate as is, with no filtering or caching here.
            // Each call is a new remote request.
            return this.getDelegate().listarRepresentanteEstoque(usuarioRequest);
        } finally {
            LoggerUtil.logWarn(getClass(), "END");
        }
    }

    /**
     * Método responsável por listar representantes responsáveis da remessa como
     * destinatário
     *
     * @param usuarioRequest - usuário logado
     * @throws RemoteException - erro remoto de serviço
     * @throws ServiceException - erro no serviço
     * @return ListaCombosResponse
     */
    @Override
    public ListaCombosResponse listarRepresentanteResponsavelDestinatario(
            UsuarioRequest usuarioRequest) throws RemoteException,
            ServiceException {

        try {
            LoggerUtil.logWarn(getClass(), "BEGIN");

            StringBuffer log = new StringBuffer();

            log.append("\n\n\n PARAMETROS ");
            log.append("\n\t - listarRepresentanteResponsavelDestinatario");
            // The user is dereferenced for the log before the remote call, so a null request stops
            // here.
            log.append("\n\t - código representante [").append(usuarioRequest.getCodigoCliente()).append("]");
            log.append("\n\t - idUsuarioLogado [").append(usuarioRequest.getIdUsuario()).append("]");
            LoggerUtil.logWarn(getClass(), log.toString());

            // Only the logged-in user is passed. Which recipients come back is decided by the
            // delegate, not by this class.
            return this.getDelegate().listarRepresentanteResponsavelDestinatario(usuarioRequest);
        } finally {
            LoggerUtil.logWarn(getClass(), "END");

        }
    }

    /**
     * Método responsável por listar representante estoque como destinatário da
     * remessa estoque
     *
     * @param usuarioRequest - usuário logado
     * @param codigoRepresentante - código do representante
     * @throws RemoteException - erro remoto de serviço
     * @throws ServiceException - erro no serviço
     * @return ListaCombosResponse
     */
    @Override
    public ListaCombosResponse listarRepresentanteEstoqueDestinatario(
            final UsuarioRequest usuarioRequest,
            final Long codigoRepresentante) throws RemoteException,
            ServiceException {

        try {
            LoggerUtil.logWarn(getClass(), "BEGIN");

            StringBuffer log = new StringBuffer();

            log.append("\n\n\n PARAMETROS ");
            log.append("\n\n\n listarRepresentanteEstoqueDestinatario ");
            // Here the request object itself is appended, so these lines show whatever its
            // toString gives. No getter is called, and a null request reaches the delegate.
            log.append("\n\t - código representante [").append(usuarioRequest).append("]");
            log.append("\n\t - idUsuarioLogado [").append(usuarioRequest).append("]");
            log.append("\n\t - códigoRepresentante [").append(codigoRepresentante).append("]");
            LoggerUtil.logWarn(getClass(), log.toString());

            // codigoRepresentante is passed through unchanged and may be null. Its handling is
            // left to the delegate.
            return this.getDelegate().listarRepresentanteEstoqueDestinatario(usuarioRequest, codigoRepresentante);
        } finally {
            LoggerUtil.logWarn(getClass(), "END");

        }
    }

    /**
     * Método para listar o tipo de movimentação na criação da remessa estoque
     *
     * @param usuarioRequest - usuário logado
     * @throws RemoteException - erro remoto de serviço
     * @throws ServiceException - erro de serviço
     * @return ListaCombosResponse
     */
    @Override
    public ListaCombosResponse listarTipoMovimentacao(
            final UsuarioRequest usuarioRequest) throws RemoteException,
            ServiceException {

        try {

            LoggerUtil.logWarn(getClass(), "BEGIN");

            final StringBuffer log = new StringBuffer();

            log.append("\n\n\n PARAMETROS ");
            log.append("\n\n\n listarTipoMovimentacao ");
            // The user is dereferenced while logging, so it must be non-null before the remote
            // call.
            log.append("\n\t - código representante Logado[").append(usuarioRequest.getCodigoCliente()).append("]");
            log.append("\n\t - idUsuarioLogado [").append(usuarioRequest.getIdUsuario()).append("]");
            LoggerUtil.logWarn(getClass(), log.toString());

            return this.getDelegate().listarTipoMovimentacao(usuarioRequest);
        } finally {
            LoggerUtil.logWarn(getClass(), "END");

        }
    }

    /**
     * Método para consultar imobilizado pra movimentar de um representante para
     * outro
     *
     * @param usuarioRequest - usuário logado
     * @param tipoImobilizado - tipo do imobilizado
     * @param codigoRepresentanteF - código do representante criador da remessa
     * @param tipoProduto - tipo do produto
     * @param produto - produto
     * @throws RemoteException - erro remoto de serviço
     * @throws ServiceException - erro no serviço
     * @return ListaProdutosResponse
     */
    @Override
    public ListaProdutosResponse consultarImobilizadoRepresentante(
            final UsuarioRequest usuarioRequest, final String tipoImobilizado,
            final Long codigoRepresentanteF, final Long tipoProduto,
            final String produto) throws RemoteException, ServiceException {

        try {

            LoggerUtil.logWarn(getClass(), "BEGIN");

            final StringBuffer log = new StringBuffer();

            log.append("\n\n\n PARAMETROS ");
            log.append("\n\n\n consultarImobilizadoRepresentante ");
            // The user code and id are logged for the trace. The representative code logged
            // further down is the sender passed in, which can differ from the logged-in user.
            log.append("\n\t - código representante [").append(usuarioRequest.getCodigoCliente()).append("]");
            log.append("\n\t - idUsuarioLogado [").append(usuarioRequest.getIdUsuario()).append("]");
            log.append("\n\t - tipoImobilizado [").append(tipoImobilizado).append("]");
            log.append("\n\t - códigoRepresentanteRemetente [").append(codigoRepresentanteF).append("]");
            log.append("\n\t - tipoProduto [").append(tipoProduto).append("]");
            log.append("\n\t - produto [").append(produto).append("]");
            LoggerUtil.logWarn(getClass(), log.toString());

            // tipoImobilizado, tipoProduto and produto go through unchanged, nulls included. Any
            // filtering by them is done by the delegate.
            return this.getDelegate().consultarImobilizadoRepresentante(usuarioRequest, tipoImobilizado, codigoRepresentanteF, tipoProduto, produto);
        } finally {
            LoggerUtil.logWarn(getClass(), "END");

        }
    }

    /**
     * Método para consultar sub grupos de materiais
     *
     * @param usuarioRequest - usuário logado
     * @throws RemoteException - erro remoto de serviço
     * @throws ServiceException - erro no serviço
     * @return ListaCombosResponse
     */
    @Override
    public ListaCombosResponse consultarSubgrupoMateriais(
            final UsuarioRequest usuarioRequest) throws RemoteException,
            ServiceException {

        try {

            LoggerUtil.logWarn(getClass(), "BEGIN");

            final StringBuffer log = new StringBuffer();

            log.append("\n\n\n PARAMETROS ");
            log.append("\n\n\n consultarSubgrupoMateriais ");
            // The user must be non-null here, because the getters run before the delegate call.
            log.append("\n\t - código representante [").append(usuarioRequest.getCodigoCliente()).append("]");
            log.append("\n\t - idUsuarioLogado [").append(usuarioRequest.getIdUsuario()).append("]");
            LoggerUtil.logWarn(getClass(), log.toString());

            // The subgroup list comes back unchanged from the delegate. Its codes are what
            // consultarEstoqueMateriais takes as codigoSubGrupoMaterialF.
            return this.getDelegate().consultarSubgrupoMateriais(usuarioRequest);

        } finally {
            LoggerUtil.logWarn(getClass(), "END");
        }
    }

    /**
     * Método responsável para submeter a remessa estoque entre representante
     * responsável e estoque
     *
     * @param remessa - remessa a submeter
     * @param usuarioRequest - usuário logado
     * @param listaImobilizado - imobilizados da remessa
     * @param listaMaterial - materiais da remessa
     * @throws RemoteException - erro remoto de serviço
     * @throws ServiceException - erro no serviço
     * @return RemessaResponse
     */
    @Override
    public RemessaResponse submeterRemessa(final Remessa remessa,
            final UsuarioRequest usuarioRequest,
            final Produto[] listaImobilizado, final Produto[] listaMaterial)
            throws RemoteException, ServiceException {

        try {

            LoggerUtil.logWarn(getClass(), "BEGIN");

            final StringBuffer log = new StringBuffer();

            log.append("\n\n\n PARÂMETROS ");
            log.append("\n\n\n submeterRemessa");
            // Both usuarioRequest and remessa are dereferenced while the log is built. If either
            // is null, the method fails before anything is submitted.
            log.append("\n\t - código representanteLogado [").append(usuarioRequest.getCodigoCliente()).append("]");
            log.append("\n\t - idUsuarioLogado [").append(usuarioRequest.getIdUsuario()).append("]");
            // These four lines write fixed letters, not values read from the shipment.
            log.append("\n\t - remetenteRepresentanteResponsavel [").append("A").append("]");
            log.append("\n\t - remetenteRepresentanteEstoque [").append("B").append("]");
            log.append("\n\t - destinatárioRepresentanteResponsavel [").append("C").append("]");
            log.append("\n\t - destinatarioRepresentanteEstoque [").append("D").append("]");
            log.append("\n\t - tipoMovimentação [").append(remessa.getTipoMovimentacaoRemessa()).append("]");
            log.append("\n\t - quantidadeVolumes [").append(remessa.getQuantidadeVolumes()).append("]");
            log.append("\n\t - ObservaçãoRemessa [").append(remessa.getObservacaoRemessa()).append("]");
            // getItens and getProdutos are appended through String.valueOf, so these lines show
            // whatever their toString gives, not separate fields.
            log.append("\n\t - codigo item [").append(remessa.getItens()).append("]");
            log.append("\n\t - tipo item [").append(remessa.getItens()).append("]");
            log.append("\n\t - codigoSubGrupoMateriais  [").append(remessa.getProdutos()).append("]");
            log.append("\n\t - quantidadeMateriais  [").append(remessa.getProdutos()).append("]");
            log.append("\n\t - Nota Fiscal Remessa [").append(remessa.getNfRemessa()).append("]");
            LoggerUtil.logWarn(getClass(), log.toString());

            // Both product arrays are passed through unchanged and are not logged above. Empty or
            // null arrays are left for the delegate to handle.
            return this.getDelegate().submeterRemessa(remessa, usuarioRequest,
                    listaImobilizado, listaMaterial);
        } finally {
            LoggerUtil.logWarn(getClass(), "END");
        }
    }

    /**
     * Método para consultar tipo de produto imobilizado
     *
     * @param usuarioRequest - usuário logado
     * @throws RemoteException - erro remoto de serviço
     * @throws ServiceException - erro no serviço
     * @return ListaCombosResponse
     */
    @Override
    public ListaCombosResponse consultarTipoImobilizado(
            final UsuarioRequest usuarioRequest) throws RemoteException,
            ServiceException {
        try {
            LoggerUtil.logWarn(getClass(), "BEGIN");

            final StringBuffer log = new StringBuffer();

            log.append("\n\n\n PARAMETROS ");
            log.append("\n\n\n consultarTipoImobilizado ");
            // The user must be non-null here, because its getters run before the remote call.
            log.append("\n\t - código representante Logado[").append(usuarioRequest.getCodigoCliente()).append("]");
            log.append("\n\t - idUsuarioLogado [").append(usuarioRequest.getIdUsuario()).append("]");
            LoggerUtil.logWarn(getClass(), log.toString());

            // The list comes back unchanged from the delegate.
            return this.getDelegate().consultarTipoImobilizado(usuarioRequest);
        } finally {
            LoggerUtil.logWarn(getClass(), "END");
        }
    }

    /**
     * Método para consultar as transportadoras para seleciona-las na tela de
     * Remessa
     *
     * @param usuarioRequest - usuário logado
     * @throws ServiceException - erro de serviço
     * @throws RemoteException - erro remoto
     * @return ListaCombosResponse
     */
    @Override
    public ListaCombosResponse consultarTransportadoras(
            final UsuarioRequest usuarioRequest) throws ServiceException,
            RemoteException {

        try {

            LoggerUtil.logWarn(getClass(), "BEGIN");

            final StringBuffer log = new StringBuffer();

            log.append("\n\n\n PARAMETROS ");
            log.append("\n\n\n consultarTransportadoras ");
            // The user is dereferenced for the log before the delegate is called.
            log.append("\n\t - código representante [").append(usuarioRequest.getCodigoCliente()).append("]");
            log.append("\n\t - idUsuarioLogado [").append(usuarioRequest.getIdUsuario()).append("]");
            LoggerUtil.logWarn(getClass(), log.toString());

            // The carrier list comes back unchanged from the delegate, and every call goes to the
            // remote service.
            return this.getDelegate().consultarTransportadoras(usuarioRequest);
        } finally {
            LoggerUtil.logWarn(getClass(), "END");
        }
    }

    /**
     * Método para consultar os tipos de produtos outros
     *
     * @param usuarioRequest - usuário logado
     * @param tipoProduto - tipo do produto
     * @throws ServiceException - erro de serviço
     * @throws RemoteException - erro remoto
     * @return ListaCombosResponse
     */
    @Override
    public ListaCombosResponse consultarImobilizadoOutros(
            final UsuarioRequest usuarioRequest, final String tipoProduto)
            throws ServiceException, RemoteException {

        try {

            LoggerUtil.logWarn(getClass(), "BEGIN");

            final StringBuffer log = new StringBuffer();

            log.append("\n\n\n PARAMETROS ");
            log.append("\n\n\n consultarImobilizadoOutros ");
            // The user must be non-null here. tipoProduto is appended as is, so null is written as
            // "null".
            log.append("\n\t - código representante [").append(usuarioRequest.getCodigoCliente()).append("]");
            log.append("\n\t - idUsuarioLogado [").append(usuarioRequest.getIdUsuario()).append("]");
            log.append("\n\t - tipoProduto [").append(tipoProduto).append("]");
            LoggerUtil.logWarn(getClass(), log.toString());

            // tipoProduto is passed through unchanged. Any validation is done by the delegate.
            return this.getDelegate().consultarImobilizadoOutros(usuarioRequest, tipoProduto);
        } finally {
            LoggerUtil.logWarn(getClass(), "END");
        }
    }

}
